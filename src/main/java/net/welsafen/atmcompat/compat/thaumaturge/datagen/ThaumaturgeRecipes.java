/*
 * Adds furnace and blast furnace recipes that turn each cluster of a compat module into two
 * ingots. For each cluster from ThaumaturgeClusters.of, it takes the registered cluster item and
 * looks up the ingot in the item registry. It then saves both recipes under the module's
 * namespace, each unlocked once the player holds the cluster.
 */
package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeClusters;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeItems;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class ThaumaturgeRecipes {

    private ThaumaturgeRecipes() {}

    public static void build(RecipeOutput output, CompatModule module) {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.of(module)) {
            Item clusterItem = ThaumaturgeItems.CLUSTERS.get(cluster).get();
            // The ingot must already be in the item registry. A missing one throws
            // IllegalStateException that names its id.
            Item ingot = BuiltInRegistries.ITEM.getOptional(cluster.ingot())
                    .orElseThrow(() -> new IllegalStateException("Missing item " + cluster.ingot()));
            // Both recipes share this two-ingot result and the same input ingredient.
            ItemStackTemplate result = new ItemStackTemplate(ingot, 2);
            Ingredient input = Ingredient.of(clusterItem);

            // Smelting takes 200 ticks and blasting 100, and each gives 1.0 experience. The id
            // suffixes differ, so the two recipes do not collide.
            SimpleCookingRecipeBuilder.smelting(
                            input, RecipeCategory.MISC, CookingBookCategory.MISC, result, 1.0F, 200)
                    .unlockedBy("has_cluster", InventoryChangeTrigger.TriggerInstance.hasItems(clusterItem))
                    .save(output, key(module, cluster.metal() + "_ingot_from_cluster"));
            SimpleCookingRecipeBuilder.blasting(
                            input, RecipeCategory.MISC, CookingBookCategory.MISC, result, 1.0F, 100)
                    .unlockedBy("has_cluster", InventoryChangeTrigger.TriggerInstance.hasItems(clusterItem))
                    .save(output, key(module, cluster.metal() + "_ingot_blasting_from_cluster"));
        }
    }

    /**
     * Recipe ids become "<module namespace>:thaumaturge/<name>".
     */
    private static ResourceKey<Recipe<?>> key(CompatModule module, String name) {
        return ResourceKey.create(Registries.RECIPE, module.id("thaumaturge/" + name));
    }
}
