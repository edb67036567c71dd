// Stand-in for net.minecraft.core.RegistrySetBuilder (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Entries of datapack registries, made in code by bootstrap functions. */
public class RegistrySetBuilder {
    private final Map<ResourceKey<?>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(key, bootstrap);
        return this;
    }

    /** Runs the bootstraps; the result looks registries up in the new entries first, then in {@code base}. */
    public PatchedRegistries buildPatch(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Map<Identifier, Object>> entries = new LinkedHashMap<>();
        bootstraps.forEach((key, bootstrap) -> entries.put(key, run(key, bootstrap)));
        HolderLookup.Provider full = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
                Map<Identifier, Object> own = entries.get(key);
                // Minecraft's patched lookup merges a patched registry's new entries with its base
                // entries; this stub returns only the new ones for such a registry, so its base
                // elements are not found.
                return own == null ? base.lookupOrThrow(key) : HolderLookup.RegistryLookup.of(key, (Map<Identifier, T>) own);
            }
        };
        return new PatchedRegistries(full, entries);
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<Identifier, Object> run(ResourceKey<?> registry, RegistryBootstrap<T> bootstrap) {
        Map<Identifier, Object> entries = new LinkedHashMap<>();
        bootstrap.run((key, value) -> {
            if (entries.putIfAbsent(key.identifier(), value) != null) {
                throw new IllegalStateException("Duplicate entry " + key.identifier() + " in " + registry.identifier());
            }
            return new Holder.Reference<>(key, value);
        });
        return entries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    public record PatchedRegistries(HolderLookup.Provider full, Map<ResourceKey<?>, Map<Identifier, Object>> entries) {
    }
}
