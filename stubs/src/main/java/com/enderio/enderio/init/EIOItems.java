// Stand-in for com.enderio.enderio.init.EIOItems (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EIOItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("enderio");

    public static final DeferredItem<Item> CONDUIT_BINDER = ITEMS.registerSimpleItem("conduit_binder");
    public static final DeferredItem<Item> OCTADIC_CAPACITOR = ITEMS.registerSimpleItem("octadic_capacitor");

    static {
        ITEMS.registerSimpleBlockItem(EIOBlocks.CONDUIT_BUNDLE);
    }

    private EIOItems() {
    }
}
