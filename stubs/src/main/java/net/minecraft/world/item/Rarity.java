// Stand-in for net.minecraft.world.item.Rarity (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

public enum Rarity {
    RARE, EPIC
}
