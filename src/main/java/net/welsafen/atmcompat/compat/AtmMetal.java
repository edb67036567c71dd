/*
 * Lists the three Allthemodium metals with their raw, dust and nugget items, and builds ingredient
 * strings for their common tags, leading # included, for use in recipe JSON.
 */
package net.welsafen.atmcompat.compat;

import java.util.List;

import net.welsafen.allthemodium.core.registry.ATMItems;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/** An Allthemodium metal: its raw, dust and nugget items and the tag inputs of its forms. */
public record AtmMetal(String name, DeferredItem<Item> raw, DeferredItem<Item> dust, DeferredItem<Item> nugget) {
    /**
     * Recipes are generated for the metals in this order.
     */
    public static final List<AtmMetal> ALL = List.of(
            new AtmMetal("allthemodium", ATMItems.RAW_ALLTHEMODIUM, ATMItems.ALLTHEMODIUM_DUST, ATMItems.ALLTHEMODIUM_NUGGET),
            new AtmMetal("vibranium", ATMItems.RAW_VIBRANIUM, ATMItems.VIBRANIUM_DUST, ATMItems.VIBRANIUM_NUGGET),
            new AtmMetal("unobtainium", ATMItems.RAW_UNOBTAINIUM, ATMItems.UNOBTAINIUM_DUST, ATMItems.UNOBTAINIUM_NUGGET));

    public String ores() {
        return "#c:ores/" + name;
    }

    public String rawMaterials() {
        return "#c:raw_materials/" + name;
    }

    public String ingots() {
        return "#c:ingots/" + name;
    }

    /**
     * The raw block tag puts raw_ before the name: unobtainium gives
     * #c:storage_blocks/raw_unobtainium, while ores gives #c:ores/unobtainium.
     */
    public String rawBlocks() {
        return "#c:storage_blocks/raw_" + name;
    }
}
