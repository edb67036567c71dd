// Stand-in for net.minecraft.world.level.block.Block (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockBehaviour.Properties properties;
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        // Null without a BlockItem; Minecraft gives air.
        return Item.BY_BLOCK.get(this);
    }
}
