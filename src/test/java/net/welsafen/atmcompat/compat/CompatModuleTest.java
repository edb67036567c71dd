/*
 * Checks CompatModule against the loaded-mod list each test sets: which modules count as active,
 * what conditions a module gives its data, and which namespaces the active modules add. Tests that
 * read loaded mods set the list themselves first, since ModList.setLoadedMods is a static call.
 */
package net.welsafen.atmcompat.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.ModList;

class CompatModuleTest {
    @Test
    void moduleIsActiveOnlyWhenAllItsModsAreLoaded() {
        ModList.setLoadedMods(List.of("allthemodium", "mysticalagriculture"));

        assertTrue(CompatModule.ALLTHEMODIUM_MYSTICALAGRICULTURE.isActive());
        // It also needs mysticalagradditions, which is not loaded.
        assertFalse(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.isActive());
        assertFalse(CompatModule.ALLTHEMODIUM_ENDERIO.isActive());
        assertTrue(CompatModule.ALLTHEMODIUM_MYSTICALAGRICULTURE.isActiveIn("allthemodium"));
        // The module's namespace is allthemodium, so an active module still fails for any other
        // namespace.
        assertFalse(CompatModule.ALLTHEMODIUM_MYSTICALAGRICULTURE.isActiveIn("alltheores"));
    }

    @Test
    void conditionsAreOneModLoadedPerJoinedMod() {
        // The order follows the mods given to the enum constant, with its namespace first.
        assertEquals(List.of(
                        "{\"type\":\"neoforge:mod_loaded\",\"modid\":\"allthemodium\"}",
                        "{\"type\":\"neoforge:mod_loaded\",\"modid\":\"hephaestus_tools\"}",
                        "{\"type\":\"neoforge:mod_loaded\",\"modid\":\"thaumaturge\"}"),
                Arrays.stream(CompatModule.ALLTHEMODIUM_HEPHAESTUS_THAUMATURGE.conditions()).map(c -> c.toJson().toString()).toList());
    }

    @Test
    void namespacesAreThoseOfActiveModulesOnly() {
        ModList.setLoadedMods(List.of("alltheores", "oritech", "enderio"));
        // Only ALLTHEORES_ORITECH has all its mods; ALLTHEMODIUM_ENDERIO lacks allthemodium.
        assertEquals(Set.of("alltheores"), CompatModule.namespaces());

        ModList.setLoadedMods(List.of("allthemodium", "alltheores", "railcraft"));
        // ALLTHEMODIUM_RAILCRAFT and ALLTHEORES_RAILCRAFT are both active; Set equality ignores
        // the order the LinkedHashSet keeps.
        assertEquals(Set.of("allthemodium", "alltheores"), CompatModule.namespaces());

        ModList.setLoadedMods(List.of());
        assertTrue(CompatModule.namespaces().isEmpty());
    }
}
