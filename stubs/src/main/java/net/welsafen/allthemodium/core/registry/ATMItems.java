// Stand-in for net.welsafen.allthemodium.core.registry.ATMItems (Allthemodium): only what ATM Compat calls.
package net.welsafen.allthemodium.core.registry;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ATMItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("allthemodium");

    public static final DeferredItem<Item> RAW_ALLTHEMODIUM = ITEMS.registerSimpleItem("raw_allthemodium");
    public static final DeferredItem<Item> RAW_VIBRANIUM = ITEMS.registerSimpleItem("raw_vibranium");
    public static final DeferredItem<Item> RAW_UNOBTAINIUM = ITEMS.registerSimpleItem("raw_unobtainium");
    public static final DeferredItem<Item> ALLTHEMODIUM_DUST = ITEMS.registerSimpleItem("allthemodium_dust");
    public static final DeferredItem<Item> VIBRANIUM_DUST = ITEMS.registerSimpleItem("vibranium_dust");
    public static final DeferredItem<Item> UNOBTAINIUM_DUST = ITEMS.registerSimpleItem("unobtainium_dust");
    public static final DeferredItem<Item> ALLTHEMODIUM_NUGGET = ITEMS.registerSimpleItem("allthemodium_nugget");
    public static final DeferredItem<Item> VIBRANIUM_NUGGET = ITEMS.registerSimpleItem("vibranium_nugget");
    public static final DeferredItem<Item> UNOBTAINIUM_NUGGET = ITEMS.registerSimpleItem("unobtainium_nugget");

    static {
        // Looked up by id: the ingots (Thaumaturge clusters smelt into them) and the upgrade templates (Hephaestus parts).
        for (String metal : List.of("allthemodium", "vibranium", "unobtainium")) {
            ITEMS.registerSimpleItem(metal + "_ingot");
            ITEMS.registerSimpleItem(metal + "_upgrade_smithing_template");
        }
    }

    private ATMItems() {
    }
}
