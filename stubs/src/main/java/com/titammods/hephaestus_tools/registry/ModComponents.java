// Stand-in for com.titammods.hephaestus_tools.registry.ModComponents (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.registry;

import com.titammods.hephaestus_tools.materials.MaterialId;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;

public final class ModComponents {
    private static final DataComponentType<MaterialId> PART_MATERIAL_TYPE =
            new DataComponentType<>(Identifier.fromNamespaceAndPath("hephaestus_tools", "part_material"));

    /** The material a tool part is made of. */
    public static final Supplier<DataComponentType<MaterialId>> PART_MATERIAL = () -> PART_MATERIAL_TYPE;

    private static final DataComponentType<Integer> TOOL_LEVEL_TYPE =
            new DataComponentType<>(Identifier.fromNamespaceAndPath("hephaestus_tools", "tool_level"));

    /** The level a tool has reached through use. */
    public static final Supplier<DataComponentType<Integer>> TOOL_LEVEL = () -> TOOL_LEVEL_TYPE;

    private ModComponents() {
    }
}
