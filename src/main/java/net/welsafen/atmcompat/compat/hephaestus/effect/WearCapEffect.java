/*
 * Clamps the wear a tool takes from above, choosing the cap by the cause of the wear.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.effect.WearCause;

/** Caps each wear at {@code max}, and the wear from area mining's extra blocks at {@code areaMax}. */
public record WearCapEffect(int max, int areaMax) implements ToolEffect {

    /**
     * Both caps are required fields with no defaults.
     */
    public static final MapCodec<WearCapEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.fieldOf("max").forGetter(WearCapEffect::max),
                    Codec.INT.fieldOf("area_max").forGetter(WearCapEffect::areaMax)
            ).apply(instance, WearCapEffect::new));

    @Override
    public MapCodec<WearCapEffect> codec() {
        return CODEC;
    }

    @Override
    public int modifyWear(EffectContext context, int wear, WearCause cause, int level) {
        // Example: with max 3 and areaMax 1, a wear of 5 from area mining becomes 1, and a wear of
        // 5 from any other cause becomes 3. A wear already under its cap is returned as is.
        return Math.min(wear, cause == WearCause.AREA_MINING ? areaMax : max);
    }
}
