// Stand-in for net.welsafen.allthemodium.core.registry.ATMCreativeTabs (Allthemodium): only what ATM Compat calls.
package net.welsafen.allthemodium.core.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ATMCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "allthemodium");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DEFAULT = TABS.register("default", CreativeModeTab::new);

    private ATMCreativeTabs() {
    }
}
