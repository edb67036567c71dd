// Stand-in for net.minecraft.core.HolderSet (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
    }
}
