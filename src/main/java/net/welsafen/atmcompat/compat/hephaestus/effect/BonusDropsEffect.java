/*
 * Adds extra drops when a tool breaks or harvests something, for drops whose item is in a
 * configured tag. For each such drop, a random roll against the level-scaled chance decides
 * whether a scaled copy spawns beside it. Extras are appended to the same list that later effects
 * and the game receive.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Each drop matching a tag may, by chance, drop again, its count scaled by {@code multiplier}.
 */
public record BonusDropsEffect(TagKey<Item> tag, LevelValue chance, float multiplier)
        implements ToolEffect {

    public static final MapCodec<BonusDropsEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    TagKey.codec(Registries.ITEM)
                            .fieldOf("tag").forGetter(BonusDropsEffect::tag),
                    LevelValue.CODEC.fieldOf("chance").forGetter(BonusDropsEffect::chance),
                    Codec.FLOAT.fieldOf("multiplier").forGetter(BonusDropsEffect::multiplier)
            ).apply(instance, BonusDropsEffect::new));

    @Override
    public MapCodec<BonusDropsEffect> codec() {
        return CODEC;
    }

    @Override
    public void modifyDrops(EffectContext context, List<ItemEntity> drops, int level) {
        // Iterates a snapshot so that appending extras to the live list is allowed and the new
        // extras are never rolled again themselves.
        for (ItemEntity drop : List.copyOf(drops)) {
            ItemStack stack = drop.getItem();
            // The tag check comes first, so untagged drops use no random roll; nextFloat is in [0,
            // 1), so a chance of 0.25 passes about a quarter of the time, 1 or more always passes,
            // and 0 or less never does.
            if (!stack.is(tag) || context.level().getRandom().nextFloat() >= chance.get(level)) continue;
            // Rounds the scaled count to the nearest whole item: 3 items at 0.5 give 1.5, so 2; 1
            // item at 0.4 gives 0.4, so 0.
            ItemStack bonus = stack.copyWithCount(Math.round(stack.getCount() * multiplier));
            // A count rounded to zero gives an empty stack, which is skipped instead of spawning
            // an empty item entity.
            if (bonus.isEmpty()) continue;
            ItemEntity extra = new ItemEntity(context.level(),
                    drop.getX(), drop.getY(), drop.getZ(), bonus);
            extra.setDefaultPickUpDelay();
            drops.add(extra);
        }
    }
}
