// Stand-in for com.titammods.hephaestus_tools.effect.EffectCondition (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.registry.ModRegistries;

import java.util.function.Function;

/** Whether an effect applies in the given context. */
public interface EffectCondition {
    Codec<EffectCondition> CODEC = ModRegistries.EFFECT_CONDITIONS.byNameCodec().dispatch("type", EffectCondition::codec, Function.identity());

    MapCodec<? extends EffectCondition> codec();

    boolean test(EffectContext context);
}
