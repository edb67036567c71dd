/*
 * Cancels the underwater break-speed factor by dividing by the holder's submerged mining speed
 * attribute while the head is under water.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Lifts the mining-speed penalty while the holder's head is under water. */
public record UnderwaterMiningEffect() implements ToolEffect {

    public static final MapCodec<UnderwaterMiningEffect> CODEC = MapCodec.unit(UnderwaterMiningEffect::new);

    @Override
    public MapCodec<UnderwaterMiningEffect> codec() {
        return CODEC;
    }

    @Override
    public float modifyBreakSpeed(EffectContext context, float speed, int level) {
        LivingEntity holder = context.holder();
        if (!holder.isUnderWater()) return speed;
        // Vanilla multiplies break speed by this attribute when the head is under water, 0.2 by
        // default, so dividing by it restores the dry speed. Example: 1.0 becomes 5.0.
        return speed / (float) holder.getAttributeValue(Attributes.SUBMERGED_MINING_SPEED);
    }
}
