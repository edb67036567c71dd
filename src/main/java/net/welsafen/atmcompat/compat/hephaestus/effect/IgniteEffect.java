/*
 * Sets a struck target on fire after each hit, for a number of seconds taken from the level-scaled
 * value.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

/** Sets the struck target alight for a while. */
public record IgniteEffect(LevelValue seconds) implements ToolEffect {

    /**
     * The seconds value is looked up per effect level when a hit happens, not at decode time.
     */
    public static final MapCodec<IgniteEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("seconds").forGetter(IgniteEffect::seconds)
            ).apply(instance, IgniteEffect::new));

    @Override
    public MapCodec<IgniteEffect> codec() {
        return CODEC;
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        // Hits without a target are ignored.
        if (context.target() != null) {
            // Passes the fractional seconds through unrounded; a zero or negative value goes in as
            // it stands.
            context.target().igniteForSeconds(seconds.get(level));
        }
    }
}
