/*
 * Registers three plain items in the Allthemodium namespace, such as allthemodium:bundled_leather;
 * the register joins the mod bus in HephaestusCompat.init, which runs only while the Hephaestus
 * Tools module is active.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HephaestusItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.namespace());

    public static final DeferredItem<Item> BUNDLED_LEATHER = ITEMS.registerSimpleItem("bundled_leather");
    public static final DeferredItem<Item> BRAIDED_STRING = ITEMS.registerSimpleItem("braided_string");
    public static final DeferredItem<Item> STACKED_PAPER = ITEMS.registerSimpleItem("stacked_paper");

    private HephaestusItems() {
    }
}
