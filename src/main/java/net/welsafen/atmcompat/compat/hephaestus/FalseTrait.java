/*
 * A Hephaestus trait that lowers each hit's damage to what the target can take without dropping
 * below LEAST_HEALTH.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.traits.Trait;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

/** A hit never kills: it leaves the target at the least health, half a heart. */
public final class FalseTrait extends Trait {
    public static final Identifier ID = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.id("false");
    private static final float LEAST_HEALTH = 1.0F;

    @Override
    public float modifyDamage(EffectContext context, float damage, int level) {
        LivingEntity target = context.target();
        if (target == null) return damage;
        // At 5 health, a 10-damage hit becomes 4, leaving 1. At 0.5 health the difference is
        // negative and max gives 0. Without a target, damage is unchanged.
        return Math.max(0, Math.min(damage, target.getHealth() - LEAST_HEALTH));
    }
}
