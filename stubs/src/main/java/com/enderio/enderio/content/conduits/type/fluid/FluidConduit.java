// Stand-in for com.enderio.enderio.content.conduits.type.fluid.FluidConduit (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.content.conduits.type.fluid;

import com.enderio.enderio.api.conduits.Conduit;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record FluidConduit(Identifier texture, Component description, int transferRate) implements Conduit<FluidConduit, Void> {
    @Override
    public JsonElement toJson() {
        JsonObject json = Conduit.json("enderio:fluid", texture, description);
        json.addProperty("transfer_rate", transferRate);
        return json;
    }
}
