// Stand-in for net.minecraft.world.entity.decoration.ArmorStand (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    /** A marker stand has no body to push. */
    public boolean marker;

    public ArmorStand(Level level) {
        super(level);
    }

    public boolean isMarker() {
        return marker;
    }
}
