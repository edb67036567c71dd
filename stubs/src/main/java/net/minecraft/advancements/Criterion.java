// Stand-in for net.minecraft.advancements.Criterion (Minecraft): only what ATM Compat calls.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.util.JsonWritable;

/**
 * Minecraft's Criterion holds trigger objects, not JSON.
 */
public record Criterion<T>(String trigger, JsonObject conditions) implements JsonWritable {
    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.add("conditions", conditions);
        json.addProperty("trigger", trigger);
        return json;
    }
}
