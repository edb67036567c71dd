// Stand-in for com.titammods.hephaestus_tools.effect.ItemUse (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import net.minecraft.world.item.ItemUseAnimation;

public record ItemUse(ItemUseAnimation animation, int duration) {
}
