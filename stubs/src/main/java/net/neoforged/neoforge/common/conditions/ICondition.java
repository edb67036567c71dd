// Stand-in for net.neoforged.neoforge.common.conditions.ICondition (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.util.JsonWritable;

/** A load condition, written as {@code {"type": ...}}. */
public interface ICondition extends JsonWritable {
    @Override
    JsonObject toJson();

    /** The object with {@code "neoforge:conditions"} first, as NeoForge writes conditional data. */
    static JsonObject withConditions(List<ICondition> conditions, JsonElement json) {
        if (conditions.isEmpty()) return json.getAsJsonObject();
        JsonArray list = new JsonArray();
        conditions.forEach(condition -> list.add(condition.toJson()));
        JsonObject conditional = new JsonObject();
        conditional.add("neoforge:conditions", list);
        json.getAsJsonObject().entrySet().forEach(entry -> conditional.add(entry.getKey(), entry.getValue()));
        return conditional;
    }
}
