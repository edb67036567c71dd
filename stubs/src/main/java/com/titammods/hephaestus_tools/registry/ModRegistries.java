// Stand-in for com.titammods.hephaestus_tools.registry.ModRegistries (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.registry;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectScale;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.traits.Trait;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** The kinds of effects, scales and conditions trait files name by {@code type}, and the traits made in code. */
public final class ModRegistries {
    public static final Registry<MapCodec<? extends ToolEffect>> TOOL_EFFECTS = create("tool_effect_type");
    public static final Registry<MapCodec<? extends EffectScale>> EFFECT_SCALES = create("effect_scale_type");
    public static final Registry<MapCodec<? extends EffectCondition>> EFFECT_CONDITIONS = create("effect_condition_type");
    /** Traits whose behaviour is code, by trait id; their trait files give only the levels. */
    public static final Registry<Trait> TRAITS = create("trait");

    private ModRegistries() {
    }

    private static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("hephaestus_tools", name)));
    }
}
