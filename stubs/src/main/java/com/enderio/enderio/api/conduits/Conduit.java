// Stand-in for com.enderio.enderio.api.conduits.Conduit (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api.conduits;

import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.JsonWritable;

/** A kind of conduit, an entry of the conduit datapack registry. */
public interface Conduit<TConduit extends Conduit<TConduit, TData>, TData> extends JsonWritable {
    /** The fields every conduit kind writes. */
    static JsonObject json(String type, Identifier texture, Component description) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("texture", texture.toString());
        json.add("description", JsonWritable.write(description));
        return json;
    }
}
