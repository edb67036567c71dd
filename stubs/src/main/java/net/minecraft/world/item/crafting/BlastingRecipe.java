// Stand-in for net.minecraft.world.item.crafting.BlastingRecipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStackTemplate;

public class BlastingRecipe extends AbstractCookingRecipe {
    public BlastingRecipe(CookingBookCategory category, Ingredient input, ItemStackTemplate result, float experience, int cookingTime) {
        super("minecraft:blasting", category, input, result, experience, cookingTime);
    }
}
