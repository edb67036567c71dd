// Stand-in for the codecs of Minecraft's data values (Minecraft): only what ATM Compat calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Holder;

/** A value that the stand-in data providers write as JSON, as Minecraft's codecs would. */
public interface JsonWritable {
    JsonElement toJson();

    /** Writes any value a data file holds: its own JSON, a registry holder's id, or its string. */
    static JsonElement write(Object value) {
        if (value instanceof JsonWritable writable) return writable.toJson();
        if (value instanceof Holder<?> holder) {
            return new JsonPrimitive(holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Unregistered holder " + holder))
                    .identifier().toString());
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
