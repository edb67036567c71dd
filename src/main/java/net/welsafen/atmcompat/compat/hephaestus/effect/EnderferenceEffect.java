/*
 * Marks hit targets so that ender teleports fail until a stored game time passes. afterHit writes
 * the expiry tick into the target's attached data, and onEnderTeleport reads that data and cancels
 * the teleport while the tick is still in the future. The two methods share state only through
 * that attachment.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import net.welsafen.atmcompat.compat.hephaestus.HephaestusEffects;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

/** Hits ward off ender teleportation for a while. */
public record EnderferenceEffect(LevelValue duration) implements ToolEffect {

    public static final MapCodec<EnderferenceEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("duration").forGetter(EnderferenceEffect::duration)
            ).apply(instance, EnderferenceEffect::new));

    @Override
    public MapCodec<EnderferenceEffect> codec() {
        return CODEC;
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        // Hits with no living target leave nothing to mark.
        LivingEntity target = context.target();
        if (target == null) return;
        // Stores the game time at which the mark expires.
        target.setData(HephaestusEffects.ENDERFERENCE,
                target.level().getGameTime() + Math.round(duration.get(level)));
    }

    /** Cancels ender teleports while the entity still bears the mark. */
    public static void onEnderTeleport(EntityTeleportEvent.EnderEntity event) {
        // Reads the same attachment that afterHit writes, so both must use the same key.
        LivingEntity entity = event.getEntityLiving();
        // With time 1000 and duration 100 the mark holds 1100, so teleports are cancelled through
        // tick 1099; a later hit overwrites the mark, even with a shorter duration.
        if (entity.getData(HephaestusEffects.ENDERFERENCE) > entity.level().getGameTime()) {
            event.setCanceled(true);
        }
    }
}
