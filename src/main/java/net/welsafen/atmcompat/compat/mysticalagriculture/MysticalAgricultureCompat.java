/*
 * Registers the compat block and item registers on the mod event bus and puts the magical soil
 * item into the default creative tab.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class MysticalAgricultureCompat {
    private MysticalAgricultureCompat() {}

    public static void init(IEventBus modBus) {
        MysticalAgricultureBlocks.BLOCKS.register(modBus);
        MysticalAgricultureBlocks.ITEMS.register(modBus);
        // The listener is called once for each tab being built, and the check below limits the
        // item to the default tab.
        modBus.addListener(MysticalAgricultureCompat::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTab() == ATMCreativeTabs.DEFAULT.get()) {
            event.accept(MysticalAgricultureBlocks.MAGICAL_SOIL_ITEM.get());
        }
    }
}
