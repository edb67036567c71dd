// Stand-in for com.titammods.hephaestus_tools.effect.ToolEffect (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.registry.ModRegistries;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.world.entity.item.ItemEntity;

/**
 * One effect of a trait, read from the trait file by its {@code type}. Hephaestus Tools calls each hook with the
 * trait's level; a hook an effect does not override changes nothing.
 */
public interface ToolEffect {
    Codec<ToolEffect> CODEC = ModRegistries.TOOL_EFFECTS.byNameCodec().dispatch("type", ToolEffect::codec, Function.identity());

    MapCodec<? extends ToolEffect> codec();

    /** After a block is mined or a mob slain with the tool: may change, remove or add drops. */
    default void modifyDrops(EffectContext context, List<ItemEntity> drops, int level) {
    }

    /** The mining speed a broken tool keeps; the highest of all effects counts. */
    default float brokenEfficiency(int level) {
        return 0;
    }

    /** Makes the tool usable (held right-click) for the given time. */
    default Optional<ItemUse> itemUse(int level) {
        return Optional.empty();
    }

    default boolean canStartUse(EffectContext context, int level) {
        return false;
    }

    default void useTick(EffectContext context, int timeLeft, int level) {
    }

    default void finishUse(EffectContext context, int level) {
    }

    default float modifyDamage(EffectContext context, float damage, int level) {
        return damage;
    }

    default void afterHit(EffectContext context, HitDetails hit, int level) {
    }

    default int modifyRepair(EffectContext context, int repair, int level) {
        return repair;
    }

    /** The durability a wear of the tool takes; the cause tells the wear of area mining's extra blocks apart. */
    default int modifyWear(EffectContext context, int wear, WearCause cause, int level) {
        return wear;
    }

    /** The tool's maximum durability. */
    default int modifyDurability(EffectContext context, int durability, int level) {
        return durability;
    }

    /** The mining speed, after Minecraft's penalties. */
    default float modifyBreakSpeed(EffectContext context, float speed, int level) {
        return speed;
    }

    /** Every tick while the holder carries the tool. */
    default void inventoryTick(EffectContext context, int level) {
    }
}
