/*
 * Adds the compat items to the mod event bus. When Ender IO's creative tab is being filled, it
 * also puts every entry of that item register into the tab.
 */
package net.welsafen.atmcompat.compat.enderio;

import com.enderio.enderio.init.EIOCreativeTabs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class EnderIOCompat {
    private EnderIOCompat() {}

    public static void init(IEventBus modBus) {
        EnderIOItems.ITEMS.register(modBus);
        modBus.addListener(EnderIOCompat::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Tab-building events fire once per tab, and this check makes sure only Ender IO's tab
        // receives the items.
        if (EIOCreativeTabs.TAB.is(event.getTabKey())) {
            EnderIOItems.ITEMS.getEntries().forEach(item -> event.accept(item.get()));
        }
    }
}
