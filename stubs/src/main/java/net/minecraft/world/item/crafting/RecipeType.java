// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.Identifier;

/** A kind of recipe, and the class its recipes have. */
public record RecipeType<T extends Recipe<?>>(Identifier id, Class<T> recipeClass) {
    public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>(Identifier.withDefaultNamespace("smelting"), SmeltingRecipe.class);
}
