// Stand-in for net.minecraft.world.item.MaceItem (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public final class MaceItem {
    private MaceItem() {
    }

    public static boolean canSmashAttack(LivingEntity attacker) {
        return attacker.fallDistance > 1.5;
    }
}
