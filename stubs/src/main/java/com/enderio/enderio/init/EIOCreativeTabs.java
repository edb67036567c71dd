// Stand-in for com.enderio.enderio.init.EIOCreativeTabs (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EIOCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "enderio");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("main", CreativeModeTab::new);

    private EIOCreativeTabs() {
    }
}
