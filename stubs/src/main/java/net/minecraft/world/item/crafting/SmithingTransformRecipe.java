// Stand-in for net.minecraft.world.item.crafting.SmithingTransformRecipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.minecraft.world.item.ItemStackTemplate;

/**
 * Never matches: it uses the default matches, unlike Minecraft's, which tests the three smithing
 * slots.
 */
public record SmithingTransformRecipe(Recipe.CommonInfo info, Optional<Ingredient> template, Ingredient base,
                                      Optional<Ingredient> addition, ItemStackTemplate result) implements Recipe<RecipeInput> {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_transform");
        info.write(json);
        template.ifPresent(ingredient -> json.add("template", ingredient.toJson()));
        json.add("base", base.toJson());
        addition.ifPresent(ingredient -> json.add("addition", ingredient.toJson()));
        json.add("result", result.toJson());
        return json;
    }
}
