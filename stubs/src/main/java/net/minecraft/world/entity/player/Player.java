// Stand-in for net.minecraft.world.entity.player.Player (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    public boolean creative;
    public boolean spectator;
    private boolean ignoreFallDamageFromCurrentImpulse;
    /** Where the current launch started; falls ending above it hurt less. */
    public @Nullable Vec3 currentImpulseImpactPos;

    public Player(Level level) {
        super(level);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean isCreative() {
        return creative;
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    public boolean isIgnoringFallDamageFromCurrentImpulse() {
        return ignoreFallDamageFromCurrentImpulse;
    }

    public void setIgnoreFallDamageFromCurrentImpulse(boolean ignore, Vec3 impactPos) {
        ignoreFallDamageFromCurrentImpulse = ignore;
        currentImpulseImpactPos = impactPos;
    }

    public boolean canEat(boolean canAlwaysEat) {
        // Checks the creative flag, where Minecraft checks the invulnerable ability that creative
        // mode sets.
        return creative || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
