// Stand-in for com.titammods.hephaestus_tools.tools.helper.ToolDurability (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.tools.helper;

import com.titammods.hephaestus_tools.effect.WearCause;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class ToolDurability {
    private ToolDurability() {
    }

    /** Wears the tool; it stops at broken, never below. */
    public static void hurt(ItemStack tool, int amount, ServerLevel level, LivingEntity holder, WearCause cause) {
        tool.setDamageValue(tool.getDamageValue() + amount);
    }
}
