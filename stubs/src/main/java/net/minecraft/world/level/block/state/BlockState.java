// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isTagged(tag, block);
    }
}
