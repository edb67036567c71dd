// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft): only what ATM Compat calls.
package net.minecraft.world.effect;

/** A kind of status effect, such as poison, registered under its id. */
public class MobEffect {
}
