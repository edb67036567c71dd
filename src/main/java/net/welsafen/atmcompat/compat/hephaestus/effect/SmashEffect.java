/*
 * Adds damage to a hit based on how far the holder has fallen, and after the hit on the server
 * side it ends the fall and pushes nearby entities away. modifyDamage computes the bonus, while
 * afterHit calls land, which calls knockback, which filters each candidate through knockedBack.
 * Both entry points do nothing unless there is a target and MaceItem.canSmashAttack accepts the
 * holder. The holder's fallDistance is shared state: the bonus, the landing sound and the
 * knockback doubling all read it, and land resets it only at the very end.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.phys.Vec3;

/**
 * A mace-style leap-and-land attack: the fall distance adds damage, and landing the blow knocks
 * back those nearby.
 */
public record SmashEffect(LevelValue extraPerBlock) implements ToolEffect {

    /**
     * Serializes the effect as a single map field, extra_per_block, holding the per-level value.
     */
    public static final MapCodec<SmashEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("extra_per_block").forGetter(SmashEffect::extraPerBlock)
            ).apply(instance, SmashEffect::new));

    /** Shockwave radius. */
    private static final double KNOCKBACK_RADIUS = 3.5;
    /** Knockback power. */
    private static final double KNOCKBACK_POWER = 0.7;
    /** Falls past this hit the ground hard. */
    private static final double HEAVY_FALL = 5.0;

    @Override
    public MapCodec<SmashEffect> codec() {
        return CODEC;
    }

    // Mace fall bonus, plus extraPerBlock for every block fallen
    @Override
    public float modifyDamage(EffectContext context, float damage, int level) {
        LivingEntity attacker = context.holder();
        if (context.target() == null || !MaceItem.canSmashAttack(attacker)) return damage;
        double fall = attacker.fallDistance;
        // Tiered bonus: 4 per block up to 3 blocks, 2 per block from 3 to 8, then 1 per block. For
        // example, a 5-block fall gives 12 + 2*2 = 16 and a 10-block fall gives 22 + 2 = 24.
        double bonus = (fall <= 3.0D) ? 4.0D * fall
                : (fall <= 8.0D) ? 12.0D + 2.0D * (fall - 3.0D)
                : 22.0D + (fall - 8.0D);
        // The per-block extra scales with the whole fall, so extraPerBlock 0.5 over 10 blocks adds
        // 5 more.
        return damage + (float) (bonus + extraPerBlock.get(level) * fall);
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        LivingEntity attacker = context.holder();
        if (context.target() == null || !MaceItem.canSmashAttack(attacker)) return;
        // Landing, sounds and the shockwave run only on the server level.
        if (!(context.level() instanceof ServerLevel serverLevel)) return;

        land(serverLevel, attacker, context.target());
    }

    /**
     * Ends the smash: stops the fall, cancels its fall damage, plays the landing sound and casts
     * the shockwave.
     */
    private static void land(ServerLevel level, LivingEntity attacker, LivingEntity target) {
        // A small upward Y velocity replaces the downward speed, so the attacker stops falling at
        // the moment of the hit.
        attacker.setDeltaMovement(attacker.getDeltaMovement().with(Direction.Axis.Y, 0.01f));
        if (attacker instanceof ServerPlayer player) {
            // An earlier impulse impact point is kept if it lies at or below the player. Otherwise
            // the current position becomes the point from which fall damage is ignored.
            Vec3 currentImpulseImpactPos = player.isIgnoringFallDamageFromCurrentImpulse()
                    && player.currentImpulseImpactPos != null
                    && player.currentImpulseImpactPos.y <= player.position().y
                    ? player.currentImpulseImpactPos
                    : player.position();
            player.setIgnoreFallDamageFromCurrentImpulse(true, currentImpulseImpactPos);
            // Sends the changed velocity to the player's client.
            player.connection.send(new ClientboundSetEntityMotionPacket(player));
        }

        if (target.onGround()) {
            if (attacker instanceof ServerPlayer player) {
                player.setSpawnExtraParticlesOnFall(true);
            }
            SoundEvent sound = attacker.fallDistance > HEAVY_FALL
                    ? SoundEvents.MACE_SMASH_GROUND_HEAVY
                    : SoundEvents.MACE_SMASH_GROUND;
            level.playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(),
                    sound, attacker.getSoundSource(), 1.0F, 1.0F);
        } else {
            level.playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(),
                    SoundEvents.MACE_SMASH_AIR, attacker.getSoundSource(), 1.0F, 1.0F);
        }

        // The shockwave runs before the reset because it still reads fallDistance to decide on
        // doubling.
        knockback(level, attacker, target);
        attacker.resetFallDistance();
    }

    /** Pushes nearby bodies away from the impact, twice as hard after a heavy fall. */
    private static void knockback(ServerLevel level, LivingEntity attacker, LivingEntity target) {
        // 2013: smash attack particles
        level.levelEvent(2013, target.getOnPos(), 750);
        // The inflated box is only a coarse search; knockedBack narrows it to a sphere of
        // KNOCKBACK_RADIUS around the target.
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class,
                target.getBoundingBox().inflate(KNOCKBACK_RADIUS))) {
            if (!knockedBack(attacker, target, nearby)) continue;
            Vec3 direction = nearby.position().subtract(target.position());
            // Power falls off linearly with distance. At 1.5 blocks with no resistance it is (3.5
            // - 1.5) * 0.7 = 1.4, or 2.8 after a heavy fall.
            double power = (KNOCKBACK_RADIUS - direction.length()) * KNOCKBACK_POWER
                    * ((attacker.fallDistance > HEAVY_FALL) ? 2 : 1)
                    * (1.0 - nearby.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
            // Power is zero or less at exactly the radius or with full knockback resistance, and
            // then no push is applied.
            if (power > 0.0) {
                Vec3 push = direction.normalize().scale(power);
                // The horizontal push scales with power, but the upward part is always
                // KNOCKBACK_POWER.
                nearby.push(push.x, KNOCKBACK_POWER, push.z);
                if (nearby instanceof ServerPlayer player) {
                    player.connection.send(new ClientboundSetEntityMotionPacket(player));
                }
            }
        }
    }

    /** The shockwave spares the smasher, its target, allies, own pets, markers and creative fliers, within range. */
    private static boolean knockedBack(LivingEntity attacker, LivingEntity target, LivingEntity nearby) {
        // Compares squared distances so no square root is needed.
        return !nearby.isSpectator()
                && nearby != attacker && nearby != target
                && !attacker.isAlliedTo(nearby)
                && !(nearby instanceof TamableAnimal animal && animal.isTame() && animal.isOwnedBy(attacker))
                && !(nearby instanceof ArmorStand stand && stand.isMarker())
                && target.distanceToSqr(nearby) <= KNOCKBACK_RADIUS * KNOCKBACK_RADIUS
                && !(nearby instanceof Player player && player.isCreative() && player.getAbilities().flying);
    }
}
