/*
 * Turns each dropped stack into its smelting result when the drops come from a server level. Each
 * drop's stack becomes the input of a smelting recipe lookup, and a match replaces the stack held
 * by the same item entity. No drops are added or removed, and stacks with no recipe are left as
 * they were.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;

/** Replaces drops with their smelted result through the vanilla recipe manager. */
public record AutoSmeltEffect() implements ToolEffect {

    /**
     * The effect has no settings, so the codec stores no fields and always decodes to a fresh
     * instance.
     */
    public static final MapCodec<AutoSmeltEffect> CODEC = MapCodec.unit(AutoSmeltEffect::new);

    @Override
    public MapCodec<AutoSmeltEffect> codec() {
        return CODEC;
    }

    @Override
    public void modifyDrops(EffectContext context, List<ItemEntity> drops, int level) {
        // Recipe lookup needs the server's recipe access, so on a client level every drop stays
        // unsmelted.
        if (!(context.level() instanceof ServerLevel server)) return;

        for (ItemEntity drop : drops) {
            ItemStack stack = drop.getItem();
            // The same input is used both to find the recipe and to build its result, so the
            // result matches the stack being replaced.
            SingleRecipeInput input = new SingleRecipeInput(stack);
            server.recipeAccess().getRecipeFor(RecipeType.SMELTING, input, server)
                    .map(holder -> holder.value().assemble(input))
                    .filter(result -> !result.isEmpty())
                    // One result per input item, capped at a single full stack.
                    .ifPresent(result -> drop.setItem(result.copyWithCount(
                            Math.min(result.getCount() * stack.getCount(), result.getMaxStackSize()))));
        }
    }
}
