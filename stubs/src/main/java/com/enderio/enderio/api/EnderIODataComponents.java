// Stand-in for com.enderio.enderio.api.EnderIODataComponents (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api;

import com.enderio.enderio.api.conduits.Conduit;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;

public final class EnderIODataComponents {
    /** The conduit a conduit bundle item places. */
    public static final DataComponentType<Holder<Conduit<?, ?>>> CONDUIT =
            new DataComponentType<>(Identifier.fromNamespaceAndPath("enderio", "conduit"));

    private EnderIODataComponents() {
    }
}
