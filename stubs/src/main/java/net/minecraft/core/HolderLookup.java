// Stand-in for net.minecraft.core.HolderLookup (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();

        static <T> RegistryLookup<T> of(ResourceKey<? extends Registry<? extends T>> key, Map<Identifier, T> entries) {
            return new Entries<>(key, entries);
        }
    }

    record Entries<T>(ResourceKey<? extends Registry<? extends T>> key, Map<Identifier, T> entries) implements RegistryLookup<T> {
        @Override
        public Holder.Reference<T> getOrThrow(ResourceKey<T> element) {
            T value = entries.get(element.identifier());
            if (value == null) {
                throw new IllegalStateException("Missing element " + element.identifier() + " in " + key.identifier());
            }
            return new Holder.Reference<>(element, value);
        }
    }

    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);

        static Provider create(Stream<RegistryLookup<?>> lookups) {
            Map<ResourceKey<?>, RegistryLookup<?>> byKey = lookups.collect(Collectors.toMap(RegistryLookup::key, Function.identity()));
            return new Provider() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
                    RegistryLookup<?> lookup = byKey.get(key);
                    if (lookup == null) {
                        throw new IllegalStateException("Missing registry " + key.identifier());
                    }
                    return (RegistryLookup<T>) lookup;
                }
            };
        }
    }
}
