package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.EffectScale;

import thaumaturge.api.aura.Aura;

/** Scales by the vis of the aura at the holder, relative to its base vis. */
public record AuraVisScale() implements EffectScale {

    public static final MapCodec<AuraVisScale> CODEC = MapCodec.unit(AuraVisScale::new);

    @Override
    public MapCodec<AuraVisScale> codec() {
        return CODEC;
    }

    @Override
    public float value(EffectContext context) {
        Aura aura = Aura.at(context.level(), context.holder().blockPosition());
        return aura.baseVis > 0 ? aura.vis / aura.baseVis : 0;
    }
}
