// Stand-in for net.minecraft.core.component.DataComponentType (Minecraft): only what ATM Compat calls.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;

/** A kind of data an item stack carries, written under its id. */
public record DataComponentType<T>(Identifier id) {
    @Override
    public String toString() {
        return id.toString();
    }
}
