/*
 * Lets a tool be eaten like food, using the game's default food timing, particles and sounds. Use
 * can start only when the tool is not broken and the holder is a player who can eat. While the
 * tool is being held in use, useTick emits periodic particles. When use finishes, finishUse feeds
 * the player on the server, plays a burp and charges tool durability.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.ItemUse;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.effect.WearCause;
import com.titammods.hephaestus_tools.tools.helper.ToolDurability;
import com.titammods.hephaestus_tools.tools.nbt.ToolStack;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;

/** Makes the stack edible with the given stats, at a durability price per bite. */
public record EdibleEffect(LevelValue nutrition, float saturation, LevelValue durabilityCost)
        implements ToolEffect {

    public static final MapCodec<EdibleEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("nutrition").forGetter(EdibleEffect::nutrition),
                    Codec.FLOAT.fieldOf("saturation").forGetter(EdibleEffect::saturation),
                    LevelValue.CODEC.fieldOf("durability_cost").forGetter(EdibleEffect::durabilityCost)
            ).apply(instance, EdibleEffect::new));

    /**
     * Supplies the eating duration and the particle and sound timing; its own food values are not
     * used, since nutrition and saturation come from this record.
     */
    private static final Consumable FOOD = Consumables.DEFAULT_FOOD;
    /**
     * Particle count for each periodic eating effect during use.
     */
    private static final int TICK_PARTICLES = 5;
    /**
     * Larger particle count for the final burst when eating finishes.
     */
    private static final int FINISH_PARTICLES = 16;

    @Override
    public MapCodec<EdibleEffect> codec() {
        return CODEC;
    }

    @Override
    public Optional<ItemUse> itemUse(int level) {
        // Always offers the eat animation, so whether eating is allowed is decided only by
        // canStartUse.
        return Optional.of(new ItemUse(ItemUseAnimation.EAT, FOOD.consumeTicks()));
    }

    @Override
    public boolean canStartUse(EffectContext context, int level) {
        // canEat(false) is true only while the player's hunger is not full, so a full player
        // cannot start eating the tool.
        return !ToolStack.isBroken(context.tool())
                && context.holder() instanceof Player player && player.canEat(false);
    }

    @Override
    public void useTick(EffectContext context, int timeLeft, int level) {
        // The default food decides which remaining-tick values get particles and sounds, so not
        // every tick emits them.
        if (FOOD.shouldEmitParticlesAndSounds(timeLeft)) {
            FOOD.emitParticlesAndSounds(context.holder().getRandom(), context.holder(),
                    context.tool(), TICK_PARTICLES);
        }
    }

    @Override
    public void finishUse(EffectContext context, int level) {
        LivingEntity holder = context.holder();
        // Runs on both client and server, before the server-only check, so the eater sees the
        // final particles locally.
        FOOD.emitParticlesAndSounds(holder.getRandom(), holder, context.tool(), FINISH_PARTICLES);

        // Hunger, sound and durability change only on the server and only for players, so they are
        // applied once there.
        if (!(context.level() instanceof ServerLevel serverLevel)
                || !(holder instanceof Player player)) return;

        // Nutrition is rounded to a whole number, so 3.6 gives 4; saturation is passed through
        // unrounded.
        player.getFoodData().eat(Math.round(nutrition.get(level)), saturation);
        // A null player sends the sound to every nearby listener, the eater included.
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 0.5F,
                Mth.randomBetween(player.getRandom(), 0.9F, 1.0F));
        // The durability cost is rounded the same way, so a cost of 0.4 takes no durability.
        ToolDurability.hurt(context.tool(), Math.round(durabilityCost.get(level)),
                serverLevel, player, WearCause.USE);
    }
}
