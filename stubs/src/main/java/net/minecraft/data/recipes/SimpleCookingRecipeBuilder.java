// Stand-in for net.minecraft.data.recipes.SimpleCookingRecipeBuilder (Minecraft): only what ATM Compat calls.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class SimpleCookingRecipeBuilder {
    private final RecipeCategory category;
    private final AbstractCookingRecipe recipe;
    private final RecipeUnlockAdvancementBuilder advancement = new RecipeUnlockAdvancementBuilder();

    private SimpleCookingRecipeBuilder(RecipeCategory category, AbstractCookingRecipe recipe) {
        this.category = category;
        this.recipe = recipe;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient input, RecipeCategory category, CookingBookCategory book,
                                                      ItemStackTemplate result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, new SmeltingRecipe(book, input, result, experience, cookingTime));
    }

    public static SimpleCookingRecipeBuilder blasting(Ingredient input, RecipeCategory category, CookingBookCategory book,
                                                      ItemStackTemplate result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, new BlastingRecipe(book, input, result, experience, cookingTime));
    }

    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        advancement.unlockedBy(name, criterion);
        return this;
    }

    public void save(RecipeOutput output, ResourceKey<Recipe<?>> id) {
        output.accept(id, recipe, advancement.build(output, id, category));
    }
}
