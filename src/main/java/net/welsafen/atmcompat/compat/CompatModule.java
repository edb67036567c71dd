package net.welsafen.atmcompat.compat;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.Identifier;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;

/**
 * One join between Allthemodium or AllTheOres and other mods. Its content and data live in the namespace of the
 * first mod it joins, and it is active only when every mod it joins is loaded.
 */
public enum CompatModule {
    ALLTHEMODIUM_ENDERIO("allthemodium", "enderio"),
    ALLTHEMODIUM_THAUMATURGE("allthemodium", "thaumaturge"),
    ALLTHEORES_THAUMATURGE("alltheores", "thaumaturge"),
    ALLTHEMODIUM_MYSTICALAGRICULTURE("allthemodium", "mysticalagriculture"),
    ALLTHEMODIUM_MYSTICALAGRADDITIONS("allthemodium", "mysticalagriculture", "mysticalagradditions"),
    ALLTHEMODIUM_ENERGIZEDPOWER("allthemodium", "energizedpower"),
    ALLTHEMODIUM_ORITECH("allthemodium", "oritech"),
    ALLTHEMODIUM_RAILCRAFT("allthemodium", "railcraft"),
    ALLTHEORES_ORITECH("alltheores", "oritech"),
    ALLTHEORES_RAILCRAFT("alltheores", "railcraft"),
    ALLTHEORES_INTEGRATEDDYNAMICS("alltheores", "integrateddynamics"),
    ALLTHEMODIUM_HEPHAESTUS_TOOLS("allthemodium", "hephaestus_tools"),
    ALLTHEMODIUM_HEPHAESTUS_THAUMATURGE("allthemodium", "hephaestus_tools", "thaumaturge"),
    ALLTHEMODIUM_SILENTGEAR("allthemodium", "silentgear");

    private final List<String> mods;

    CompatModule(String... mods) {
        this.mods = List.of(mods);
    }

    public String namespace() {
        return mods.get(0);
    }

    /** The mods it joins, its own namespace's first. */
    public List<String> mods() {
        return mods;
    }

    public Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(namespace(), path);
    }

    public boolean isActive() {
        return mods.stream().allMatch(ModList.get()::isLoaded);
    }

    public boolean isActiveIn(String namespace) {
        return namespace().equals(namespace) && isActive();
    }

    /** What its data needs to load: one mod-loaded condition per joined mod. */
    public ICondition[] conditions() {
        return mods.stream().map(ModLoadedCondition::new).toArray(ICondition[]::new);
    }

    public static Set<String> namespaces() {
        return Arrays.stream(values()).filter(CompatModule::isActive).map(CompatModule::namespace)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
