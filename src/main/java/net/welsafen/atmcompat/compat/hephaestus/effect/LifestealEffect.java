/*
 * Heals the wielder after a hit by a level-scaled share of the damage dealt. It can be set to act
 * only on critical hits.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

/** Heals the wielder a share of the damage they deal; opt-in to crits only. */
public record LifestealEffect(LevelValue share, boolean criticalOnly) implements ToolEffect {

    /**
     * critical_only may be left out of the data, and then defaults to false, so the heal applies
     * to every hit.
     */
    public static final MapCodec<LifestealEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("share").forGetter(LifestealEffect::share),
                    Codec.BOOL.optionalFieldOf("critical_only", false)
                            .forGetter(LifestealEffect::criticalOnly)
            ).apply(instance, LifestealEffect::new));

    @Override
    public MapCodec<LifestealEffect> codec() {
        return CODEC;
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        // With criticalOnly set, non-critical hits return before any healing.
        if (criticalOnly && !hit.critical()) return;
        // Heals damage times share: 8 damage with share 0.25 heals 2 health.
        context.holder().heal(hit.damage() * share.get(level));
    }
}
