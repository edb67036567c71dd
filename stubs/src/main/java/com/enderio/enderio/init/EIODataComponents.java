// Stand-in for com.enderio.enderio.init.EIODataComponents (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.init;

import com.enderio.enderio.api.capacitor.CapacitorData;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;

public final class EIODataComponents {
    public static final DataComponentType<CapacitorData> CAPACITOR_DATA =
            new DataComponentType<>(Identifier.fromNamespaceAndPath("enderio", "capacitor_data"));

    private EIODataComponents() {
    }
}
