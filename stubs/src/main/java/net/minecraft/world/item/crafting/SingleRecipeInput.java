// Stand-in for net.minecraft.world.item.crafting.SingleRecipeInput (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
}
