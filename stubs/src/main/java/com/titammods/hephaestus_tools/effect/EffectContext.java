// Stand-in for com.titammods.hephaestus_tools.effect.EffectContext (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/** Where a hook runs: the tool and its holder, and the mob hit or the block mined, if any. */
public record EffectContext(Level level, LivingEntity holder, ItemStack tool, @Nullable LivingEntity target,
                            @Nullable BlockState state, @Nullable BlockPos pos) {
}
