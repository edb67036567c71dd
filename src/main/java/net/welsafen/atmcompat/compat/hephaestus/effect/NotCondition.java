/*
 * Inverts another condition, so the effect applies exactly when the wrapped condition fails.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectContext;

/** Flips the wrapped condition. */
public record NotCondition(EffectCondition condition) implements EffectCondition {

    /**
     * The wrapped condition is stored under the condition key and mapped to and from the record.
     */
    public static final MapCodec<NotCondition> CODEC =
            EffectCondition.CODEC.fieldOf("condition").xmap(
                    NotCondition::new, NotCondition::condition);

    @Override
    public MapCodec<NotCondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(EffectContext context) {
        // Passes the same context to the wrapped condition.
        return !condition.test(context);
    }
}
