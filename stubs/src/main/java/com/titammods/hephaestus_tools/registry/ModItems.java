// Stand-in for com.titammods.hephaestus_tools.registry.ModItems (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.registry;

import com.titammods.hephaestus_tools.tools.part.ToolPartItem;

import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("hephaestus_tools");

    public static final DeferredItem<ToolPartItem> PICK_HEAD = part("pick_head");
    public static final DeferredItem<ToolPartItem> HAMMER_HEAD = part("hammer_head");
    public static final DeferredItem<ToolPartItem> SMALL_AXE_HEAD = part("small_axe_head");
    public static final DeferredItem<ToolPartItem> ADZE_HEAD = part("adze_head");
    public static final DeferredItem<ToolPartItem> LARGE_PLATE = part("large_plate");
    public static final DeferredItem<ToolPartItem> BROAD_AXE_HEAD = part("broad_axe_head");
    public static final DeferredItem<ToolPartItem> SMALL_BLADE = part("small_blade");
    public static final DeferredItem<ToolPartItem> LARGE_BLADE = part("large_blade");
    public static final DeferredItem<ToolPartItem> MACE_HEAD = part("mace_head");
    public static final DeferredItem<ToolPartItem> SPEAR_HEAD = part("spear_head");
    public static final DeferredItem<ToolPartItem> BOW_LIMB = part("bow_limb");
    public static final DeferredItem<ToolPartItem> TOOL_HANDLE = part("tool_handle");
    public static final DeferredItem<ToolPartItem> TOUGH_HANDLE = part("tough_handle");
    public static final DeferredItem<ToolPartItem> TOOL_BINDING = part("tool_binding");
    public static final DeferredItem<ToolPartItem> TOUGH_BINDING = part("tough_binding");
    public static final DeferredItem<ToolPartItem> BOWSTRING = part("bowstring");

    private ModItems() {
    }

    private static DeferredItem<ToolPartItem> part(String name) {
        return ITEMS.registerItem(name, ToolPartItem::new, properties -> properties);
    }
}
