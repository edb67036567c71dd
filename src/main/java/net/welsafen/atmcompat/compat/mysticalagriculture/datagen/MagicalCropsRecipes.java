/*
 * Generates one shaped crafting recipe for each entry of MagicalCrops.CROPS that turns the crop's
 * essence into a nugget from the allthemodium namespace. Both items are looked up by id in the
 * item registry. Each recipe unlocks once the player holds that essence and is saved under its own
 * key in the module's namespace.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.mysticalagriculture.MagicalCrops;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class MagicalCropsRecipes {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS;

    private MagicalCropsRecipes() {}

    public static void build(RecipeOutput output, HolderGetter<Item> items) {
        for (var crop : MagicalCrops.CROPS) {
            // For a crop named vibranium, the ids are mysticalagriculture:vibranium_essence and
            // allthemodium:vibranium_nugget.
            Item essence = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mysticalagriculture", crop.name() + "_essence"));
            Item nugget = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("allthemodium", crop.name() + "_nugget"));
            ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, nugget)
                    .pattern("EEE")
                    .pattern("E E")
                    .pattern("EEE")
                    .define('E', essence)
                    .unlockedBy("has_" + crop.name() + "_essence", InventoryChangeTrigger.TriggerInstance.hasItems(essence))
                    .save(output, ResourceKey.create(Registries.RECIPE, MODULE.id("mysticalagriculture/" + crop.name() + "_nugget")));
        }
    }
}
