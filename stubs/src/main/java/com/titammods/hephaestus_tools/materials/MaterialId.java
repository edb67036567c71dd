// Stand-in for com.titammods.hephaestus_tools.materials.MaterialId (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.materials;

import net.minecraft.resources.Identifier;

/** The id of a tool material, as material files and part stacks name it. */
public record MaterialId(Identifier id) {
    public static MaterialId of(String namespace, String path) {
        return new MaterialId(Identifier.fromNamespaceAndPath(namespace, path));
    }

    public String translationKey() {
        return "material." + id.getNamespace() + "." + id.getPath();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
