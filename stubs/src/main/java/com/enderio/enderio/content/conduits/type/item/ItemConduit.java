// Stand-in for com.enderio.enderio.content.conduits.type.item.ItemConduit (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.content.conduits.type.item;

import com.enderio.enderio.api.conduits.Conduit;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record ItemConduit(Identifier texture, Component description, int transferRatePerCycle, int ticksPerCycle)
        implements Conduit<ItemConduit, Void> {
    @Override
    public JsonElement toJson() {
        JsonObject json = Conduit.json("enderio:item", texture, description);
        json.addProperty("transfer_rate_per_cycle", transferRatePerCycle);
        json.addProperty("ticks_per_cycle", ticksPerCycle);
        return json;
    }
}
