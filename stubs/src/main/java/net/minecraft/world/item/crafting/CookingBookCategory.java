// Stand-in for net.minecraft.world.item.crafting.CookingBookCategory (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    MISC
}
