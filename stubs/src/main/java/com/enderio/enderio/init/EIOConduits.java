// Stand-in for com.enderio.enderio.init.EIOConduits (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.init;

import com.enderio.enderio.api.EnderIORegistries;
import com.enderio.enderio.api.conduits.Conduit;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class EIOConduits {
    public static final ResourceKey<Conduit<?, ?>> VIBRANT_ENERGY = key("vibrant_energy");
    public static final ResourceKey<Conduit<?, ?>> VIBRANT_FLUID = key("vibrant_fluid");
    public static final ResourceKey<Conduit<?, ?>> VIBRANT_ITEM = key("vibrant_item");

    private EIOConduits() {
    }

    private static ResourceKey<Conduit<?, ?>> key(String name) {
        return ResourceKey.create(EnderIORegistries.Keys.CONDUIT, Identifier.fromNamespaceAndPath("enderio", name));
    }
}
