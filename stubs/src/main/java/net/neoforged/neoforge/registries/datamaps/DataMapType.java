// Stand-in for net.neoforged.neoforge.registries.datamaps.DataMapType (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Data attached to the entries of a registry, loaded from {@code data/<ns>/data_maps/<registry>/<path>.json}. */
public record DataMapType<R, T>(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
}
