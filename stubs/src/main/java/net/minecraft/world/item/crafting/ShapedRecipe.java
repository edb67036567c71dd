// Stand-in for net.minecraft.world.item.crafting.ShapedRecipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * Never matches: it inherits Recipe's default matches, unlike Minecraft's, which tests the grid
 * against pattern and key.
 */
public record ShapedRecipe(String category, List<String> pattern, Map<Character, Ingredient> key, ItemStackTemplate result)
        implements Recipe<RecipeInput> {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category);
        JsonObject keys = new JsonObject();
        new TreeMap<>(key).forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient.toJson()));
        json.add("key", keys);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        json.add("pattern", rows);
        json.add("result", result.toJson());
        return json;
    }
}
