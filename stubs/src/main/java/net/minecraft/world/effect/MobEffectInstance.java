// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft): only what ATM Compat calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** A status effect an entity bears: its kind, the ticks it has left and its amplifier. */
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
