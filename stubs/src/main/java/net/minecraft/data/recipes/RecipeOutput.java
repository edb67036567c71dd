// Stand-in for net.minecraft.data.recipes.RecipeOutput (Minecraft, with NeoForge's conditions): only what ATM Compat calls.
package net.minecraft.data.recipes;

import java.util.stream.Stream;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.conditions.ICondition;

import org.jspecify.annotations.Nullable;

public interface RecipeOutput {
    void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, @Nullable AdvancementHolder advancement, ICondition... conditions);

    default void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, @Nullable AdvancementHolder advancement) {
        accept(key, recipe, advancement, new ICondition[0]);
    }

    /** An output whose recipes and advancements load only when these conditions, and this output's own, hold. */
    default RecipeOutput withConditions(ICondition... conditions) {
        return (key, recipe, advancement, more) -> accept(key, recipe, advancement,
                Stream.concat(Stream.of(conditions), Stream.of(more)).toArray(ICondition[]::new));
    }
}
