/*
 * Supplies client asset data for the compat content. This covers a stream of the item holders, a
 * flat item model for each registered item, and English display names for the six items and three
 * conduits. Conduit names are keyed through EnderIOConduits.descriptionKey, the same key the
 * conduits use for their translatable descriptions, so the names always line up.
 */
package net.welsafen.atmcompat.compat.enderio.datagen;

import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.enderio.EnderIOItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class EnderIOAssets {
    private EnderIOAssets() {}

    public static Stream<? extends Holder<Item>> items() {
        return EnderIOItems.ITEMS.getEntries().stream();
    }

    public static void itemModels(ItemModelGenerators itemModels) {
        // Every register entry gets the flat template, so an item added to EnderIOItems gets a
        // model here with no change to this method.
        EnderIOItems.ITEMS.getEntries().forEach(item -> itemModels.generateFlatItem(item.get(), ModelTemplates.FLAT_ITEM));
    }

    /**
     * Unlike the models, the item names are listed by hand, so each new item or conduit needs its
     * own line here.
     */
    public static void language(LanguageProvider provider) {
        provider.addItem(EnderIOItems.ALLTHEMODIUM_GRINDING_BALL, "Modium Grinding Ball");
        provider.addItem(EnderIOItems.VIBRANIUM_GRINDING_BALL, "Vibranium Grinding Ball");
        provider.addItem(EnderIOItems.UNOBTAINIUM_GRINDING_BALL, "Unobtainium Grinding Ball");
        provider.addItem(EnderIOItems.ALLTHEMODIUM_CAPACITOR, "Modial Capacitor");
        provider.addItem(EnderIOItems.VIBRANIUM_CAPACITOR, "Vibranic Capacitor");
        provider.addItem(EnderIOItems.UNOBTAINIUM_CAPACITOR, "Unobtained Capacitor");

        provider.add(EnderIOConduits.descriptionKey(EnderIOConduits.ALLTHEMODIUM_ENERGY), "Allthemodium Energy Conduit");
        provider.add(EnderIOConduits.descriptionKey(EnderIOConduits.ALLTHEMODIUM_FLUID), "Allthemodium Fluid Conduit");
        provider.add(EnderIOConduits.descriptionKey(EnderIOConduits.ALLTHEMODIUM_ITEM), "Allthemodium Item Conduit");
    }

}
