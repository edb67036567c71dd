// Stand-in for net.minecraft.data.recipes.RecipeProvider (Minecraft): only what ATM Compat calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.conditions.ICondition;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;
    protected final HolderGetter<Item> items;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
        this.items = registries.lookupOrThrow(Registries.ITEM);
    }

    protected abstract void buildRecipes();

    /** Writes each recipe to {@code data/<ns>/recipe/} and its unlock advancement to {@code data/<ns>/advancement/}. */
    public abstract static class Runner implements DataProvider {
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.packOutput = packOutput;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public CompletableFuture<?> run(CachedOutput cache) {
            return registries.thenCompose(provider -> {
                Set<ResourceKey<Recipe<?>>> seen = new HashSet<>();
                List<CompletableFuture<?>> writes = new ArrayList<>();
                createRecipeProvider(provider, (key, recipe, advancement, conditions) -> {
                    if (!seen.add(key)) {
                        throw new IllegalStateException("Duplicate recipe " + key.identifier());
                    }
                    List<ICondition> all = List.of(conditions);
                    // Encodes the recipe through its own toJson, not through Minecraft's recipe
                    // codec with the registry lookup.
                    writes.add(save(cache, key.identifier(), "recipe", ICondition.withConditions(all, recipe.toJson())));
                    if (advancement != null) {
                        writes.add(save(cache, advancement.id(), "advancement", ICondition.withConditions(all, advancement.value())));
                    }
                }).buildRecipes();
                return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
            });
        }

        private CompletableFuture<?> save(CachedOutput cache, Identifier id, String kind, JsonObject json) {
            return DataProvider.saveStable(cache, json,
                    packOutput.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"));
        }
    }
}
