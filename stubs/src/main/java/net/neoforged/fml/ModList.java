// Stand-in for net.neoforged.fml.ModList (NeoForge FML): only what ATM Compat calls.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

/** The mods the loader found. */
public final class ModList {
    private static ModList current = new ModList(Set.of());

    private final Set<String> mods;

    private ModList(Collection<String> mods) {
        this.mods = Set.copyOf(mods);
    }

    public static ModList get() {
        return current;
    }

    /** Set by the loader once it has read the mods folder. */
    public static void setLoadedMods(Collection<String> mods) {
        current = new ModList(mods);
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
