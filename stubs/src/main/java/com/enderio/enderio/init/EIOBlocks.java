// Stand-in for com.enderio.enderio.init.EIOBlocks (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EIOBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("enderio");

    public static final DeferredBlock<Block> CONDUIT_BUNDLE = BLOCKS.registerBlock("conduit_bundle", Block::new, properties -> properties);

    private EIOBlocks() {
    }
}
