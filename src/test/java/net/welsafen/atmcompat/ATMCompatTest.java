/*
 * Starts a game with every joined mod except EnderIO and checks that registration follows the
 * active modules: EnderIO items stay out, while items of other modules and Hephaestus tool effect
 * types are registered.
 */
package net.welsafen.atmcompat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.welsafen.atmcompat.example.ATMCompatExample;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

class ATMCompatTest {
    @Test
    void startRegistersOnlyTheActiveModulesContent() {
        // ALLTHEMODIUM_ENDERIO is the only module that joins enderio, so it is the only one left
        // inactive by dropping it.
        List<String> mods = ATMCompatExample.JOINED_MODS.stream().filter(mod -> !mod.equals("enderio")).toList();
        ATMCompatExample.start(mods);

        assertNull(BuiltInRegistries.ITEM.getValue(Identifier.parse("allthemodium:allthemodium_capacitor")));
        assertNull(BuiltInRegistries.ITEM.getValue(Identifier.parse("allthemodium:vibranium_grinding_ball")));
        for (String id : List.of("allthemodium:magical_soil", "allthemodium:silent_vibranium_plate",
                "allthemodium:bundled_leather", "alltheores:cluster_osmium")) {
            assertTrue(BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).isPresent(), id);
        }
        // An empty key set would mean that no tool effect type was registered.
        assertFalse(BuiltInRegistries.REGISTRY.getOptional(Identifier.parse("hephaestus_tools:tool_effect_type"))
                .orElseThrow().keySet().isEmpty());
    }
}
