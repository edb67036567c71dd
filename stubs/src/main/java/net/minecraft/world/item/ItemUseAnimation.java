// Stand-in for net.minecraft.world.item.ItemUseAnimation (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    EAT
}
