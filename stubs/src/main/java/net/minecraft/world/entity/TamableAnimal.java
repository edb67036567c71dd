// Stand-in for net.minecraft.world.entity.TamableAnimal (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class TamableAnimal extends LivingEntity {
    public @Nullable LivingEntity owner;

    public TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Tame exactly when owner is set, unlike Minecraft's separate flag.
     */
    public boolean isTame() {
        return owner != null;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity == owner;
    }
}
