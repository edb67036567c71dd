// Stand-in for net.minecraft.core.Registry (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

/**
 * Minecraft's Registry is an interface; this stub is a class backed by insertion-ordered maps, and
 * each new instance adds itself to the root registry.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        // The root registry is built first and holds every other one.
        if (BuiltInRegistries.REGISTRY != null) {
            register(BuiltInRegistries.REGISTRY, key.identifier(), this);
        }
    }

    public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.identifier());
        }
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public @Nullable T getValue(Identifier id) {
        return byId.get(id);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public @Nullable Identifier getKey(T value) {
        return byValue.get(value);
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(id -> ResourceKey.create(key, id));
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }

    public Stream<T> stream() {
        return byId.values().stream();
    }

    public Codec<T> byNameCodec() {
        return Codec.of(json -> getOptional(Identifier.parse(json.getAsString()))
                        .orElseThrow(() -> new IllegalArgumentException("Unknown " + key.identifier() + ": " + json)),
                value -> new JsonPrimitive(getResourceKey(value).orElseThrow().identifier().toString()));
    }

    /**
     * Decoding makes a new Reference on each call, where Minecraft returns the registry's own
     * holder for the entry.
     */
    public Codec<Holder<T>> holderByNameCodec() {
        Codec<T> byName = byNameCodec();
        return Codec.of(json -> {
            T value = byName.decode(json);
            return new Holder.Reference<>(getResourceKey(value).orElseThrow(), value);
        }, holder -> byName.encode(holder.value()));
    }

    /** Binds a tag's contents, as the tag loader would. */
    public void bindTag(TagKey<T> tag, Collection<? extends T> values) {
        tags.computeIfAbsent(tag, t -> java.util.Collections.newSetFromMap(new IdentityHashMap<>())).addAll(values);
    }

    public boolean isTagged(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }

    public HolderLookup.RegistryLookup<T> asLookup() {
        return HolderLookup.RegistryLookup.of(key, byId);
    }
}
