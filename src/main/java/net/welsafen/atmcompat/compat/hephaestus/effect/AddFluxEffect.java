package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;

import thaumaturge.api.aura.Aura;

/** Each hit or mined block may, by chance, add {@code amount} flux to the aura at the holder. */
public record AddFluxEffect(LevelValue chance, float amount) implements ToolEffect {

    public static final MapCodec<AddFluxEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    LevelValue.CODEC.fieldOf("chance").forGetter(AddFluxEffect::chance),
                    Codec.FLOAT.fieldOf("amount").forGetter(AddFluxEffect::amount)
            ).apply(instance, AddFluxEffect::new));

    @Override
    public MapCodec<AddFluxEffect> codec() {
        return CODEC;
    }

    @Override
    public void afterHit(EffectContext context, HitDetails hit, int level) {
        pollute(context, level);
    }

    @Override
    public void modifyDrops(EffectContext context, List<ItemEntity> drops, int level) {
        // Drops come of mined blocks and of slain mobs; only a block counts, the hit was counted already.
        if (context.state() != null) {
            pollute(context, level);
        }
    }

    private void pollute(EffectContext context, int level) {
        if (context.level().getRandom().nextFloat() < chance.get(level)) {
            Aura.at(context.level(), context.holder().blockPosition()).addFlux(amount);
        }
    }
}
