// Stand-in for com.enderio.enderio.content.capacitors.CapacitorItem (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.content.capacitors;

import net.minecraft.world.item.Item;

public class CapacitorItem extends Item {
    public CapacitorItem(Properties properties) {
        super(properties);
    }
}
