// Stand-in for net.minecraft.tags.TagKey (Minecraft): only what ATM Compat calls.
package net.minecraft.tags;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return Codec.of(json -> create(registry, Identifier.parse(json.getAsString())),
                tag -> new JsonPrimitive(tag.location().toString()));
    }
}
