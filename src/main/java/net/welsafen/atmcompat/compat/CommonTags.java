/*
 * Holds item tag keys in the common c namespace: the ingots, ores and raw materials of the three
 * Allthemodium metals, plus vibrant alloy ingots and two gears.
 */
package net.welsafen.atmcompat.compat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** The common ({@code c:}) item tags the recipes use. */
public final class CommonTags {
    public static final TagKey<Item> INGOTS_ALLTHEMODIUM = tag("ingots/allthemodium");
    public static final TagKey<Item> INGOTS_VIBRANIUM = tag("ingots/vibranium");
    public static final TagKey<Item> INGOTS_UNOBTAINIUM = tag("ingots/unobtainium");
    public static final TagKey<Item> INGOTS_VIBRANT_ALLOY = tag("ingots/vibrant_alloy");
    public static final TagKey<Item> GEARS_ALLTHEMODIUM = tag("gears/allthemodium");
    public static final TagKey<Item> GEARS_VIBRANIUM = tag("gears/vibranium");
    public static final TagKey<Item> ORES_ALLTHEMODIUM = tag("ores/allthemodium");
    public static final TagKey<Item> ORES_VIBRANIUM = tag("ores/vibranium");
    public static final TagKey<Item> ORES_UNOBTAINIUM = tag("ores/unobtainium");
    public static final TagKey<Item> RAW_MATERIALS_ALLTHEMODIUM = tag("raw_materials/allthemodium");
    public static final TagKey<Item> RAW_MATERIALS_VIBRANIUM = tag("raw_materials/vibranium");
    public static final TagKey<Item> RAW_MATERIALS_UNOBTAINIUM = tag("raw_materials/unobtainium");

    private CommonTags() {
    }

    /**
     * Every key names an item tag under namespace c. For example, "ores/vibranium" gives
     * c:ores/vibranium, the same tag AtmMetal.ores() writes as the JSON string
     * "#c:ores/vibranium".
     */
    private static TagKey<Item> tag(String path) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", path));
    }
}
