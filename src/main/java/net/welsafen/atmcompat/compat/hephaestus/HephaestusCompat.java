/*
 * Attaches this compat's item, effect, scale, condition, trait and attachment registers to the mod
 * bus, and the enderference teleport listener to NeoForge's game bus.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import net.welsafen.atmcompat.compat.hephaestus.effect.EnderferenceEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

public final class HephaestusCompat {
    private HephaestusCompat() {}

    public static void init(IEventBus modBus) {
        // First use of these classes runs their static setup, which queues every entry before the
        // register joins the bus.
        HephaestusItems.ITEMS.register(modBus);
        HephaestusEffects.TOOL_EFFECTS.register(modBus);
        HephaestusEffects.SCALES.register(modBus);
        HephaestusEffects.CONDITIONS.register(modBus);
        HephaestusEffects.TRAITS.register(modBus);
        HephaestusEffects.ATTACHMENT_TYPES.register(modBus);
        NeoForge.EVENT_BUS.addListener(EnderferenceEffect::onEnderTeleport);
    }
}
