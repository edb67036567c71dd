/*
 * Gives a scaling value from how much the base temperature of the holder's biome exceeds a
 * threshold, never going below zero.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.EffectScale;

import net.minecraft.world.level.biome.Biome;

/** Scales by how far the local temperature sits above a threshold; {@code Math.max(0, base - above)}. */
public record HeatScale(float above) implements EffectScale {

    /**
     * The threshold is the only field and must be given.
     */
    public static final MapCodec<HeatScale> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.FLOAT.fieldOf("above").forGetter(HeatScale::above)
            ).apply(instance, HeatScale::new));

    @Override
    public MapCodec<HeatScale> codec() {
        return CODEC;
    }

    @Override
    public float value(EffectContext context) {
        // Uses the biome at the holder's block position and its base temperature, not the tool's
        // or the target's location.
        Biome biome = context.level().getBiome(context.holder().blockPosition()).value();
        // Base 2.0 with above 0.8 gives 1.2, while base 0.5 gives 0, so cooler biomes give no
        // scaling.
        return Math.max(0, biome.getBaseTemperature() - above);
    }
}
