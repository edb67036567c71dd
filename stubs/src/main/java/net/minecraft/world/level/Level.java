// Stand-in for net.minecraft.world.level.Level (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/** A small world a test can build: its random source, time, biome, entities and the sounds played in it. */
public abstract class Level {
    public RandomSource random = RandomSource.create(0);
    public long gameTime;
    /** The one biome this world is made of. */
    public Biome biome = new Biome(0.8F);
    public final List<Entity> entities = new ArrayList<>();
    /** Every sound played, in order. */
    public final List<SoundEvent> sounds = new ArrayList<>();

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return Holder.direct(biome);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(area)).toList();
    }

    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        sounds.add(sound);
    }

    /** Particle and sound effects shown to players; nothing to show here. */
    public void levelEvent(int type, BlockPos pos, int data) {
    }
}
