/*
 * A condition with no settings, decoded by a unit codec, for use as the optional condition of tool
 * effects such as TargetEffectEffect.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectContext;

/** Passes when there is a target and it is immune to fire. */
public record TargetFireImmuneCondition() implements EffectCondition {

    public static final MapCodec<TargetFireImmuneCondition> CODEC = MapCodec.unit(TargetFireImmuneCondition::new);

    @Override
    public MapCodec<TargetFireImmuneCondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(EffectContext context) {
        // The null check runs first, so a context with no target fails instead of calling
        // fireImmune on null.
        return context.target() != null && context.target().fireImmune();
    }
}
