// Stand-in for com.enderio.enderio.content.machines.sag_mill.SagMillingRecipe (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.content.machines.sag_mill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SingleRecipeInput;

/** Grinds the input into outputs, each with its chance, for the given energy; grinding balls raise what the bonus type allows. */
public record SagMillingRecipe(Ingredient input, List<OutputItem> outputs, int energy, BonusType bonusType)
        implements Recipe<SingleRecipeInput> {
    @Override
    public JsonObject toJson() {
        JsonArray results = new JsonArray();
        for (OutputItem output : outputs) {
            JsonObject result = new JsonObject();
            result.add("item", new ItemStackTemplate(output.item(), output.count()).toJson());
            result.addProperty("chance", output.chance());
            result.addProperty("optional", output.optional());
            results.add(result);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", "enderio:sag_milling");
        json.addProperty("bonus", bonusType.name().toLowerCase(Locale.ROOT));
        json.addProperty("energy", energy);
        json.add("input", input.toJson());
        json.add("outputs", results);
        return json;
    }

    public record OutputItem(Item item, int count, float chance, boolean optional) {
        public static OutputItem of(Item item, int count, float chance, boolean optional) {
            return new OutputItem(item, count, chance, optional);
        }
    }

    public enum BonusType {
        NONE, MULTIPLY_OUTPUT
    }
}
