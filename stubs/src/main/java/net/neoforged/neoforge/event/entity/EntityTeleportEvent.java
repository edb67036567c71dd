// Stand-in for net.neoforged.neoforge.event.entity.EntityTeleportEvent (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted on the game bus before an entity teleports; cancelling it keeps the entity in place. */
public abstract class EntityTeleportEvent extends Event implements ICancellableEvent {
    /** An enderman, shulker or similar teleporting by itself. */
    public static class EnderEntity extends EntityTeleportEvent {
        private final LivingEntity entityLiving;

        /**
         * This stub carries no target position, unlike NeoForge's event, which holds one.
         */
        public EnderEntity(LivingEntity entity) {
            this.entityLiving = entity;
        }

        public LivingEntity getEntityLiving() {
            return entityLiving;
        }
    }
}
