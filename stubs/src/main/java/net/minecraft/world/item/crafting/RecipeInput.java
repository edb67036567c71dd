// Stand-in for net.minecraft.world.item.crafting.RecipeInput (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
