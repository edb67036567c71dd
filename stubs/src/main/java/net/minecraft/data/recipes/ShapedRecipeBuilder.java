// Stand-in for net.minecraft.data.recipes.ShapedRecipeBuilder (Minecraft): only what ATM Compat calls.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final HolderGetter<Item> items;
    private final RecipeCategory category;
    private final ItemStackTemplate result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final RecipeUnlockAdvancementBuilder advancement = new RecipeUnlockAdvancementBuilder();

    private ShapedRecipeBuilder(HolderGetter<Item> items, RecipeCategory category, ItemStackTemplate result) {
        this.items = items;
        this.category = category;
        this.result = result;
    }

    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result) {
        return shaped(items, category, result, 1);
    }

    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemLike result, int count) {
        return shaped(items, category, new ItemStackTemplate(result.asItem(), count));
    }

    public static ShapedRecipeBuilder shaped(HolderGetter<Item> items, RecipeCategory category, ItemStackTemplate result) {
        return new ShapedRecipeBuilder(items, category, result);
    }

    public ShapedRecipeBuilder pattern(String row) {
        // Rows of differing width are accepted here; Minecraft's builder throws when a row's width
        // differs from the first row's.
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        return define(symbol, Ingredient.of(items.getOrThrow(tag)));
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        // A repeated symbol silently replaces the earlier ingredient and a space can be defined;
        // Minecraft's builder throws in both cases.
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        advancement.unlockedBy(name, criterion);
        return this;
    }

    /**
     * Saves even when no unlock criterion was given; Minecraft's save throws when there is none.
     */
    public void save(RecipeOutput output, ResourceKey<Recipe<?>> id) {
        String symbols = String.join("", rows).replace(" ", "");
        for (char symbol : symbols.toCharArray()) {
            if (!key.containsKey(symbol)) {
                throw new IllegalStateException("Pattern in " + id.identifier() + " uses undefined symbol '" + symbol + "'");
            }
        }
        key.keySet().stream().filter(symbol -> symbols.indexOf(symbol) < 0).findFirst().ifPresent(symbol -> {
            throw new IllegalStateException("Symbol '" + symbol + "' in " + id.identifier() + " is defined but not used");
        });
        output.accept(id, new ShapedRecipe(category.craftingBook(), List.copyOf(rows), Map.copyOf(key), result),
                advancement.build(output, id, category));
    }
}
