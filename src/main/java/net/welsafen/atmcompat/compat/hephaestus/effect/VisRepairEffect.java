/*
 * Repairs the tool during inventory ticks by buying whole durability points with vis from the aura
 * at the holder's block position. Work happens only on ticks where game time is a multiple of
 * interval and the tool is damaged. The repair is the smallest of the rounded amount, the current
 * damage and the points the vis can pay for. That much vis is drained before the damage is
 * lowered.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import net.minecraft.world.item.ItemStack;

import thaumaturge.api.aura.Aura;

/** Every {@code interval} ticks, repairs up to {@code amount} durability with vis drained from the aura at the holder. */
public record VisRepairEffect(int interval, LevelValue amount, float visPerDurability) implements ToolEffect {

    public static final MapCodec<VisRepairEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.fieldOf("interval").forGetter(VisRepairEffect::interval),
                    LevelValue.CODEC.fieldOf("amount").forGetter(VisRepairEffect::amount),
                    Codec.FLOAT.fieldOf("vis_per_durability").forGetter(VisRepairEffect::visPerDurability)
            ).apply(instance, VisRepairEffect::new));

    @Override
    public MapCodec<VisRepairEffect> codec() {
        return CODEC;
    }

    @Override
    public void inventoryTick(EffectContext context, int level) {
        ItemStack tool = context.tool();
        // interval must be positive, because with 0 the modulo throws ArithmeticException. An
        // undamaged tool skips the aura lookup entirely.
        if (context.level().getGameTime() % interval != 0 || tool.getDamageValue() == 0) return;
        Aura aura = Aura.at(context.level(), context.holder().blockPosition());
        // Only whole points are repaired, each paid for in full.
        int repair = Math.min(Math.min(Math.round(amount.get(level)), tool.getDamageValue()),
                (int) (aura.vis / visPerDurability));
        // An empty aura or an amount that rounds to 0 returns here, before any vis is drained.
        if (repair <= 0) return;
        aura.drainVis(repair * visPerDurability);
        tool.setDamageValue(tool.getDamageValue() - repair);
    }
}
