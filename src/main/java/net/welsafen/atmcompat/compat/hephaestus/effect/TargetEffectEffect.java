/*
 * Applies a configured mob effect to the struck target after a hit, as a ToolEffect whose fields
 * are read from data through CODEC. afterHit stops early when there is no target, when a full
 * charge is required but the hit was not fully charged, or when the optional condition fails.
 * Otherwise it rounds the duration for the effect level to ticks and, with extend, adds the time
 * left on an existing instance. It then adds a fresh instance at the configured amplifier.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * Gives the struck target a status effect; with {@code extend}, a target that bears it already gets the duration
 * added to what remains; with {@code fullCharge}, only fully charged attacks do.
 */
public record TargetEffectEffect(Holder<MobEffect> effect, LevelValue duration, int amplifier, boolean extend,
                                 boolean fullCharge, Optional<EffectCondition> condition) implements ToolEffect {

    /**
     * The effect is looked up by its registry name. amplifier defaults to 0, and extend and
     * full_charge default to false. A missing condition leaves the Optional empty.
     */
    public static final MapCodec<TargetEffectEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    BuiltInRegistries.MOB_EFFECT.holderByNameCodec().fieldOf("effect").forGetter(TargetEffectEffect::effect),
                    LevelValue.CODEC.fieldOf("duration").forGetter(TargetEffectEffect::duration),
                    Codec.INT.optionalFieldOf("amplifier", 0).forGetter(TargetEffectEffect::amplifier),
                    Codec.BOOL.optionalFieldOf("extend", false).forGetter(TargetEffectEffect::extend),
                    Codec.BOOL.optionalFieldOf("full_charge", false).forGetter(TargetEffectEffect::fullCharge),
                    EffectCondition.CODEC.optionalFieldOf("condition").forGetter(TargetEffectEffect::condition)
            ).apply(instance, TargetEffectEffect::new));

    @Override
    public MapCodec<TargetEffectEffect> codec() {
        return CODEC;
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        LivingEntity target = context.target();
        // An empty condition maps to orElse(true), so only a present condition that returns false
        // blocks the effect.
        if (target == null || (fullCharge && !hit.fullyCharged())
                || !condition.map(test -> test.test(context)).orElse(true)) return;
        // Example: a duration of 59.6 at this level rounds to 60 ticks.
        int ticks = Math.round(duration.get(level));
        MobEffectInstance current = target.getEffect(effect);
        // Example: with extend set, 100 ticks left on the current instance plus 60 new ticks give
        // 160. Without extend, or with no current instance, the new instance lasts just 60 ticks.
        if (extend && current != null) {
            ticks += current.getDuration();
        }
        target.addEffect(new MobEffectInstance(effect, ticks, amplifier));
    }
}
