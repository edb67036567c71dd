// Stand-in for com.enderio.enderio.content.conduits.type.energy.EnergyConduit (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.content.conduits.type.energy;

import com.enderio.enderio.api.conduits.Conduit;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record EnergyConduit(Identifier texture, Component description, int transferRate) implements Conduit<EnergyConduit, Void> {
    @Override
    public JsonElement toJson() {
        JsonObject json = Conduit.json("enderio:energy", texture, description);
        json.addProperty("transfer_rate", transferRate);
        return json;
    }
}
