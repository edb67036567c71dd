/*
 * Randomly adjusts a single wear event, adding change with the probability given by chance at the
 * effect level.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.effect.WearCause;

/** By chance, a wear of the tool changes by {@code change}, never below nothing. */
public record WearChanceEffect(LevelValue chance, int change) implements ToolEffect {

    public static final MapCodec<WearChanceEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("chance").forGetter(WearChanceEffect::chance),
                    Codec.INT.fieldOf("change").forGetter(WearChanceEffect::change)
            ).apply(instance, WearChanceEffect::new));

    @Override
    public MapCodec<WearChanceEffect> codec() {
        return CODEC;
    }

    @Override
    public int modifyWear(EffectContext context, int wear, WearCause cause, int level) {
        // nextFloat lies in [0, 1), so a chance of 0 or less never triggers and a chance of 1 or
        // more always does. A roll at or above the chance returns the wear unchanged.
        if (context.level().getRandom().nextFloat() >= chance.get(level)) return wear;
        // Example: wear 1 with change -2 gives max(0, -1) = 0. Wear 1 with change 2 gives 3.
        return Math.max(0, wear + change);
    }
}
