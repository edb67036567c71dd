// Stand-in for net.minecraft.world.level.ItemLike (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
