// Stand-in for net.minecraft.world.entity.player.Abilities (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
}
