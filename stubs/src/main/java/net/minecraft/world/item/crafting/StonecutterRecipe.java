// Stand-in for net.minecraft.world.item.crafting.StonecutterRecipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * Never matches here, unlike Minecraft's, which tests its ingredient.
 */
public record StonecutterRecipe(Recipe.CommonInfo info, Ingredient input, ItemStackTemplate result) implements Recipe<SingleRecipeInput> {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:stonecutting");
        info.write(json);
        json.add("ingredient", input.toJson());
        json.add("result", result.toJson());
        return json;
    }
}
