// Stand-in for net.minecraft.data.recipes.RecipeUnlockAdvancementBuilder (Minecraft): only what ATM Compat calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

/** The advancement that unlocks a recipe once any of its criteria is met. */
public class RecipeUnlockAdvancementBuilder {
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    public RecipeUnlockAdvancementBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public AdvancementHolder build(RecipeOutput output, ResourceKey<Recipe<?>> id, RecipeCategory category) {
        Identifier recipe = id.identifier();
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + recipe);
        }
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.addProperty("recipe", recipe.toString());
        JsonObject all = new JsonObject();
        all.add("has_the_recipe", new Criterion<>("minecraft:recipe_unlocked", hasRecipe).toJson());
        JsonArray anyOf = new JsonArray();
        anyOf.add("has_the_recipe");
        criteria.forEach((name, criterion) -> {
            all.add(name, criterion.toJson());
            anyOf.add(name);
        });
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray recipes = new JsonArray();
        recipes.add(recipe.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);

        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", all);
        json.add("requirements", requirements);
        json.add("rewards", rewards);
        return new AdvancementHolder(recipe.withPrefix("recipes/" + category.getFolderName() + "/"), json);
    }
}
