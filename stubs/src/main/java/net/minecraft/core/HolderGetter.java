// Stand-in for net.minecraft.core.HolderGetter (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Holder.Reference<T> getOrThrow(ResourceKey<T> key);

    default HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        return new HolderSet.Named<>(tag);
    }
}
