/*
 * Scales a tool's durability by the tool level stored on its stack, with the per-level fraction
 * taken from the effect level.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.registry.ModComponents;

/** The tool's durability grows by {@code perToolLevel} of itself for each tool level it has reached. */
public record ToolLevelDurabilityEffect(LevelValue perToolLevel) implements ToolEffect {

    public static final MapCodec<ToolLevelDurabilityEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("per_tool_level").forGetter(ToolLevelDurabilityEffect::perToolLevel)
            ).apply(instance, ToolLevelDurabilityEffect::new));

    @Override
    public MapCodec<ToolLevelDurabilityEffect> codec() {
        return CODEC;
    }

    @Override
    public int modifyDurability(EffectContext context, int durability, int level) {
        // A stack without the tool-level component counts as level 0, which leaves the durability
        // unchanged after rounding.
        int toolLevel = context.tool().getOrDefault(ModComponents.TOOL_LEVEL.get(), 0);
        // Example: durability 1000, a perToolLevel of 0.05 at this level and tool level 4 give
        // round(1000 × 1.2) = 1200. A negative per-level value shrinks the durability instead.
        return Math.round(durability * (1 + perToolLevel.get(level) * toolLevel));
    }
}
