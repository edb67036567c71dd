/*
 * Builds one shaped recipe for each silent plate. The recipe surrounds any item in the
 * c:plates/<metal> tag with wool on four sides. build calls plate once for each of the three
 * metals. Each recipe unlocks when the player holds an item from that plate tag, and it is saved
 * under an id in the module's namespace.
 */
package net.welsafen.atmcompat.compat.silentgear.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.silentgear.SilentGearItems;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/** Each silent plate: the Allthemodium plate of its metal, muffled with wool. */
public final class SilentGearRecipes {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_SILENTGEAR;
    /**
     * This is the vanilla minecraft:wool tag, so wool of any color counts.
     */
    private static final TagKey<Item> WOOL = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("wool"));

    private SilentGearRecipes() {
    }

    public static void build(RecipeOutput output, HolderGetter<Item> items) {
        plate(output, items, SilentGearItems.SILENT_ALLTHEMODIUM_PLATE, "allthemodium");
        plate(output, items, SilentGearItems.SILENT_VIBRANIUM_PLATE, "vibranium");
        plate(output, items, SilentGearItems.SILENT_UNOBTAINIUM_PLATE, "unobtainium");
    }

    private static void plate(RecipeOutput output, HolderGetter<Item> items, DeferredItem<Item> result, String metal) {
        // Example: metal "vibranium" gives the tag c:plates/vibranium, so a plate from any mod in
        // that tag works.
        TagKey<Item> plate = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "plates/" + metal));
        // The pattern puts wool on the four edge slots and the plate in the centre, and leaves the
        // corners empty. The recipe id is silentgear/ followed by the result item's path, in the
        // module's namespace.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, result)
                .pattern(" W ")
                .pattern("WPW")
                .pattern(" W ")
                .define('W', WOOL)
                .define('P', plate)
                .unlockedBy("has_" + metal + "_plate", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(items, plate)))
                .save(output, ResourceKey.create(Registries.RECIPE, MODULE.id("silentgear/" + result.getId().getPath())));
    }
}
