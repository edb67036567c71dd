/*
 * Sets how much digging speed a broken tool keeps, read from the effect's level-scaled value for
 * the given level.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

/** Digging speed a broken tool keeps. */
public record BrokenEfficiencyEffect(LevelValue efficiency) implements ToolEffect {

    public static final MapCodec<BrokenEfficiencyEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("efficiency").forGetter(BrokenEfficiencyEffect::efficiency)
            ).apply(instance, BrokenEfficiencyEffect::new));

    @Override
    public MapCodec<BrokenEfficiencyEffect> codec() {
        return CODEC;
    }

    @Override
    public float brokenEfficiency(int level) {
        // Returns the configured value as it stands, with no clamping.
        return efficiency.get(level);
    }
}
