// Stand-in for com.enderio.enderio.api.EnderIORegistries (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api;

import com.enderio.enderio.api.conduits.Conduit;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class EnderIORegistries {
    private EnderIORegistries() {
    }

    public static final class Keys {
        /** The datapack registry of conduit kinds. */
        public static final ResourceKey<Registry<Conduit<?, ?>>> CONDUIT =
                ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("enderio", "conduit"));

        private Keys() {
        }
    }
}
