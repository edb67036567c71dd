// Stand-in for com.titammods.hephaestus_tools.tools.part.ToolPartItem (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.tools.part;

import net.minecraft.world.item.Item;

/** A tool part; the part material component says what it is made of. */
public class ToolPartItem extends Item {
    public ToolPartItem(Properties properties) {
        super(properties);
    }
}
