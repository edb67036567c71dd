/*
 * Raises the amount restored by a repair by a level-scaled extra fraction, rounding to a whole
 * amount.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

/** Repairs restore a little more; {@code share} is the extra fraction. */
public record RepairBonusEffect(LevelValue share) implements ToolEffect {

    public static final MapCodec<RepairBonusEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("share").forGetter(RepairBonusEffect::share)
            ).apply(instance, RepairBonusEffect::new));

    @Override
    public MapCodec<RepairBonusEffect> codec() {
        return CODEC;
    }

    @Override
    public int modifyRepair(EffectContext context, int repair, int level) {
        // A repair of 10 with share 0.25 gives 12.5, rounded to 13; a negative share lowers the
        // amount.
        return Math.round(repair * (1 + share.get(level)));
    }
}
