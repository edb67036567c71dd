// Stand-in for com.titammods.hephaestus_tools.effect.EffectScale (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.registry.ModRegistries;

import java.util.function.Function;

/** How strongly an effect applies where it is used; the effect's amount is multiplied by it. */
public interface EffectScale {
    Codec<EffectScale> CODEC = ModRegistries.EFFECT_SCALES.byNameCodec().dispatch("type", EffectScale::codec, Function.identity());

    MapCodec<? extends EffectScale> codec();

    float value(EffectContext context);
}
