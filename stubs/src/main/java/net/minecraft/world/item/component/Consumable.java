// Stand-in for net.minecraft.world.item.component.Consumable (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.component;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record Consumable(float consumeSeconds) {
    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0F);
    }

    /** Bites show from a fifth of the way in, every fourth tick. */
    public boolean shouldEmitParticlesAndSounds(int remainingTicks) {
        int elapsed = consumeTicks() - remainingTicks;
        return elapsed > consumeTicks() / 5 && remainingTicks % 4 == 0;
    }

    /** Particles and bite sounds are the client's; this stand-in has nothing to draw. */
    public void emitParticlesAndSounds(RandomSource random, LivingEntity entity, ItemStack stack, int particles) {
    }
}
