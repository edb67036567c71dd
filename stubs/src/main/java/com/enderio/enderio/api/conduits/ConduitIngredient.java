// Stand-in for com.enderio.enderio.api.conduits.ConduitIngredient (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api.conduits;

import com.enderio.enderio.api.EnderIODataComponents;
import com.enderio.enderio.init.EIOBlocks;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.util.JsonWritable;
import net.minecraft.world.item.crafting.Ingredient;

/** A conduit bundle item carrying the given conduit. */
public final class ConduitIngredient {
    private ConduitIngredient() {
    }

    public static Ingredient of(Holder<Conduit<?, ?>> conduit) {
        JsonObject json = new JsonObject();
        json.addProperty("neoforge:ingredient_type", "enderio:conduit");
        json.add("conduit", JsonWritable.write(conduit));
        return new Ingredient(json, stack -> stack.is(EIOBlocks.CONDUIT_BUNDLE.asItem())
                && stack.get(EnderIODataComponents.CONDUIT) != null
                && stack.get(EnderIODataComponents.CONDUIT).unwrapKey().equals(conduit.unwrapKey()));
    }
}
