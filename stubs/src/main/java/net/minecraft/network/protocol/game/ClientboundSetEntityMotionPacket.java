// Stand-in for net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket (Minecraft): only what ATM Compat calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Tells the client an entity's motion. */
public record ClientboundSetEntityMotionPacket(Entity entity, Vec3 movement) implements Packet {
    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity, entity.getDeltaMovement());
    }
}
