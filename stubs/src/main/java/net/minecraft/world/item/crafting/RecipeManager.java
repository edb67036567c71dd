// Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

/** The loaded recipes of a world. */
public class RecipeManager {
    public final List<RecipeHolder<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        // Matches the type by recipe class, not by each recipe's own type as Minecraft does.
        return recipes.stream()
                .filter(holder -> type.recipeClass().isInstance(holder.value()))
                .map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().matches(input, level))
                .findFirst();
    }
}
