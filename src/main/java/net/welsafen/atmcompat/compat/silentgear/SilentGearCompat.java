/*
 * Registers the Silent Gear plate items on the mod event bus and adds them to AllTheModium's
 * default creative tab.
 */
package net.welsafen.atmcompat.compat.silentgear;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class SilentGearCompat {
    private SilentGearCompat() {
    }

    public static void init(IEventBus modBus) {
        SilentGearItems.ITEMS.register(modBus);
        modBus.addListener(SilentGearCompat::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The listener runs for every tab being built, so the plates are added only when the tab
        // is the default one.
        if (event.getTab() == ATMCreativeTabs.DEFAULT.get()) {
            SilentGearItems.ITEMS.getEntries().forEach(item -> event.accept(item.get()));
        }
    }
}
