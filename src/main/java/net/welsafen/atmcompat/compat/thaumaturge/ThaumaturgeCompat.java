/*
 * Hands each active module's item register, and the altar block register when the Allthemodium
 * Thaumaturge module is active, to the mod event bus.
 */
package net.welsafen.atmcompat.compat.thaumaturge;

import net.welsafen.atmcompat.compat.CompatModule;
import net.neoforged.bus.api.IEventBus;

public final class ThaumaturgeCompat {
    private ThaumaturgeCompat() {}

    public static void init(IEventBus modBus) {
        ThaumaturgeItems.ITEMS.forEach((module, items) -> {
            if (module.isActive()) items.register(modBus);
        });
        if (CompatModule.ALLTHEMODIUM_THAUMATURGE.isActive()) ThaumaturgeItems.BLOCKS.register(modBus);
    }
}
