/*
 * Collects generated JSON in memory by output path. obj and arr turn Java values into Gson
 * elements, and recipe wraps an object with its module's load conditions before adding it under
 * the module's recipe folder. Each path may be added only once.
 */
package net.welsafen.atmcompat.compat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.neoforge.common.conditions.ICondition;

/** Data files written as plain JSON, by path from the output root, in the order added. */
public final class JsonData {
    private static final String CONDITIONS = "neoforge:conditions";

    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    public void add(String path, JsonElement json) {
        // putIfAbsent keeps the first file, and the throw stops a second generator from silently
        // replacing it.
        if (files.putIfAbsent(path, json) != null) {
            throw new IllegalStateException("Duplicate data file " + path);
        }
    }

    public Map<String, JsonElement> files() {
        return Collections.unmodifiableMap(files);
    }

    /** A recipe of the module, loaded only when the module's mods and the extra conditions are. */
    public void recipe(CompatModule module, String path, JsonObject recipe, ICondition... extra) {
        // For example, ALLTHEMODIUM_ENERGIZEDPOWER with path
        // energizedpower/pulverizer/ore/vibranium lands at
        // data/allthemodium/recipe/energizedpower/pulverizer/ore/vibranium.json.
        add("data/" + module.namespace() + "/recipe/" + path + ".json", withConditions(recipe, module, extra));
    }

    public static JsonObject obj(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        // Arguments alternate key then value, so the count must be even and each key a String; a
        // later equal key replaces the earlier value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return json;
    }

    public static JsonArray arr(Object... values) {
        JsonArray json = new JsonArray();
        for (Object value : values) {
            json.add(element(value));
        }
        return json;
    }

    /** The object with {@code "neoforge:conditions"} first: the module's conditions, then the extra ones. */
    public static JsonObject withConditions(JsonObject json, CompatModule module, ICondition... extra) {
        JsonArray conditions = new JsonArray();
        for (ICondition condition : module.conditions()) {
            conditions.add(condition.toJson());
        }
        for (ICondition condition : extra) {
            conditions.add(condition.toJson());
        }
        // A new object is built so that the conditions key is written first; the caller's entries
        // are copied in after it, in their order.
        JsonObject conditional = new JsonObject();
        conditional.add(CONDITIONS, conditions);
        json.entrySet().forEach(entry -> conditional.add(entry.getKey(), entry.getValue()));
        return conditional;
    }

    private static JsonElement element(Object value) {
        if (value instanceof JsonElement json) return json;
        if (value instanceof Number number) return new JsonPrimitive(number);
        if (value instanceof Boolean bool) return new JsonPrimitive(bool);
        // Anything else, null included, becomes its text, so null turns into the string "null".
        return new JsonPrimitive(String.valueOf(value));
    }
}
