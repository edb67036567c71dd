// Stand-in for net.minecraft.world.entity.Entity (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

import org.jspecify.annotations.Nullable;

public abstract class Entity {
    private static final double WIDTH = 0.6;
    private static final double HEIGHT = 1.8;

    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    public double fallDistance;
    public int remainingFireTicks;
    /** Whether the entity's eyes are under water. */
    public boolean underWater;
    /** Whether the entity's type is immune to fire. */
    public boolean fireImmune;
    /** The scoreboard team; entities of one team are allies. */
    public @Nullable String team;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(position.x, position.y - 0.2, position.z);
    }

    /**
     * Every entity gets the same box, 0.6 wide and 1.8 tall from its feet, whatever its type;
     * Minecraft sizes the box from the entity's dimensions.
     */
    public AABB getBoundingBox() {
        return new AABB(position.x - WIDTH / 2, position.y, position.z - WIDTH / 2,
                position.x + WIDTH / 2, position.y + HEIGHT, position.z + WIDTH / 2);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void resetFallDistance() {
        fallDistance = 0;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isAlliedTo(Entity other) {
        return team != null && Objects.equals(team, other.team);
    }

    public double distanceToSqr(Entity other) {
        Vec3 offset = position.subtract(other.position);
        return offset.x * offset.x + offset.y * offset.y + offset.z * offset.z;
    }

    public boolean isUnderWater() {
        return underWater;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    public void igniteForSeconds(float seconds) {
        // Rounds, where Minecraft floors seconds times 20: 1.99 seconds gives 40 ticks here and 39
        // in Minecraft; in both, the remaining ticks only ever go up.
        remainingFireTicks = Math.max(remainingFireTicks, Math.round(seconds * 20));
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), AttachmentType::defaultValue);
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
        attachments.put(type.get(), data);
    }
}
