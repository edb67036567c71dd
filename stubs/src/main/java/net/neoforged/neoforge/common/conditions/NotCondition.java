// Stand-in for net.neoforged.neoforge.common.conditions.NotCondition (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonObject;

public record NotCondition(ICondition value) implements ICondition {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:not");
        json.add("value", value.toJson());
        return json;
    }
}
