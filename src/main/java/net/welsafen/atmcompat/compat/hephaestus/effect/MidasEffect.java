/*
 * Adds a bonus stack of a configured item when a block in a tag is harvested. The amount is drawn
 * at random between level-scaled bounds, each rounded, and the new item entity is appended to the
 * drop list for later handling.
 */
package net.welsafen.atmcompat.compat.hephaestus.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.LevelValue;
import com.titammods.hephaestus_tools.effect.ToolEffect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tagged blocks additionally drop a random amount, between {@code min} and {@code max}, of the
 * result item at the block's centre.
 */
public record MidasEffect(TagKey<Block> tag, Item result, LevelValue min, LevelValue max)
        implements ToolEffect {

    /**
     * All four fields are required; result is read by its registry name.
     */
    public static final MapCodec<MidasEffect> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    TagKey.codec(Registries.BLOCK).fieldOf("tag").forGetter(MidasEffect::tag),
                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("result").forGetter(MidasEffect::result),
                    LevelValue.CODEC.fieldOf("min").forGetter(MidasEffect::min),
                    LevelValue.CODEC.fieldOf("max").forGetter(MidasEffect::max)
            ).apply(instance, MidasEffect::new));

    @Override
    public MapCodec<MidasEffect> codec() {
        return CODEC;
    }

    @Override
    public void modifyDrops(EffectContext context, List<ItemEntity> drops, int level) {
        BlockState state = context.state();
        BlockPos pos = context.pos();
        // Drops that do not come from a block have no state or position, so they get no bonus.
        if (state == null || pos == null || !state.is(tag)) return;

        // Both bounds are rounded before the roll, so min 1.4 and max 3.6 give a count from 1 to 4
        // inclusive.
        int least = Math.round(min.get(level));
        int count = Mth.randomBetweenInclusive(context.level().getRandom(), least,
                Math.max(least, Math.round(max.get(level))));
        // A zero or negative count spawns nothing.
        if (count <= 0) return;

        ItemEntity gold = new ItemEntity(context.level(),
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new ItemStack(result, count));
        // Gives the bonus the same default pickup delay as dropped items.
        gold.setDefaultPickUpDelay();
        drops.add(gold);
    }
}
