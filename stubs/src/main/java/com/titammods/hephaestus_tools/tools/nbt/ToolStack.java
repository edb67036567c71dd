// Stand-in for com.titammods.hephaestus_tools.tools.nbt.ToolStack (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.tools.nbt;

import net.minecraft.world.item.ItemStack;

public final class ToolStack {
    private ToolStack() {
    }

    /** A Hephaestus tool is broken, not destroyed, when it runs out of durability. */
    public static boolean isBroken(ItemStack tool) {
        return tool.getMaxDamage() > 0 && tool.getDamageValue() >= tool.getMaxDamage();
    }
}
