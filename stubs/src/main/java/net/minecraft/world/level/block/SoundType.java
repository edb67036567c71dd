// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, GRASS
}
