// Stand-in for net.neoforged.neoforge.common.conditions.ModLoadedCondition (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonObject;

public record ModLoadedCondition(String modid) implements ICondition {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:mod_loaded");
        json.addProperty("modid", modid);
        return json;
    }
}
