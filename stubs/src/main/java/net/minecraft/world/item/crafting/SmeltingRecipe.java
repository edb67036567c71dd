// Stand-in for net.minecraft.world.item.crafting.SmeltingRecipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStackTemplate;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(CookingBookCategory category, Ingredient input, ItemStackTemplate result, float experience, int cookingTime) {
        super("minecraft:smelting", category, input, result, experience, cookingTime);
    }
}
