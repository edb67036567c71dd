// Stand-in for net.neoforged.neoforge.common.conditions.NeverCondition (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonObject;

public enum NeverCondition implements ICondition {
    INSTANCE;

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:never");
        return json;
    }
}
