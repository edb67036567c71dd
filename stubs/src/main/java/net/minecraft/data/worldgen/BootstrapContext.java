// Stand-in for net.minecraft.data.worldgen.BootstrapContext (Minecraft): only what ATM Compat calls.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);
}
