// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, GRASS
}
