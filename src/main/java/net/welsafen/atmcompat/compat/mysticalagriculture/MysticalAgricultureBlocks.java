/*
 * Registers a single magical soil block and its block item in the namespace of the
 * ALLTHEMODIUM_MYSTICALAGRADDITIONS module, using NeoForge deferred registers. The deferred
 * entries only take effect once BLOCKS and ITEMS are registered with the mod event bus. The
 * block's id is also read during datagen to link recipes, loot and planter soils to it.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MysticalAgricultureBlocks {
    private static final String NAMESPACE = CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.namespace();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(NAMESPACE);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(NAMESPACE);

    /**
     * The block is a plain Block with no custom behaviour; its properties are supplied by
     * soilProps.
     */
    public static final DeferredBlock<Block> MAGICAL_SOIL = BLOCKS.registerBlock(
            "magical_soil", Block::new, MysticalAgricultureBlocks::soilProps);

    /**
     * The block item takes the same id as MAGICAL_SOIL.
     */
    public static final DeferredItem<BlockItem> MAGICAL_SOIL_ITEM = ITEMS.registerSimpleBlockItem(MAGICAL_SOIL);

    private MysticalAgricultureBlocks() {}

    /**
     * Sets the grass map colour, a destroy time of 0.6 with an explosion resistance of 3.0, and
     * grass sounds.
     */
    private static BlockBehaviour.Properties soilProps(BlockBehaviour.Properties p) {
        return p.mapColor(MapColor.GRASS).strength(0.6f, 3.0f).sound(SoundType.GRASS);
    }
}
