// Stand-in for com.enderio.enderio.api.components.GrindingBallData (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api.components;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.JsonWritable;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

/** What a grinding ball does in the SAG mill: output and bonus multipliers, power use, and how long it lasts. */
public record GrindingBallData(float outputMultiplier, float bonusMultiplier, float powerUse, int durability) implements JsonWritable {
    public static final DataMapType<Item, GrindingBallData> DATA_MAP_TYPE =
            new DataMapType<>(Registries.ITEM, Identifier.fromNamespaceAndPath("enderio", "grinding_ball"));

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("output_multiplier", outputMultiplier);
        json.addProperty("bonus_multiplier", bonusMultiplier);
        json.addProperty("power_use", powerUse);
        json.addProperty("durability", durability);
        return json;
    }
}
