/*
 * Supplies the item-asset data generation for the items registered in HephaestusItems.ITEMS: a
 * stream of their holders, one flat item model for each registered entry, and English names for
 * three items and several material keys. The same language provider is then passed to
 * HephaestusTraits for trait names.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.hephaestus.HephaestusItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class HephaestusAssets {
    private HephaestusAssets() {
    }

    public static Stream<? extends Holder<Item>> items() {
        return HephaestusItems.ITEMS.getEntries().stream();
    }

    public static void itemModels(ItemModelGenerators itemModels) {
        // Every entry in the register gets the same flat template, so an item added to
        // HephaestusItems.ITEMS also gets a model here without any edit.
        HephaestusItems.ITEMS.getEntries().forEach(item -> itemModels.generateFlatItem(item.get(), ModelTemplates.FLAT_ITEM));
    }

    public static void language(LanguageProvider provider) {
        provider.addItem(HephaestusItems.BUNDLED_LEATHER, "Bundled Leather");
        provider.addItem(HephaestusItems.BRAIDED_STRING, "Braided String");
        provider.addItem(HephaestusItems.STACKED_PAPER, "Stacked Paper");
        provider.add("material.hephaestus_tools.paper", "Paper");
        provider.add("material.allthemodium.allthemodium", "Allthemodium");
        provider.add("material.allthemodium.vibranium", "Vibranium");
        provider.add("material.allthemodium.unobtainium", "Unobtainium");
        // The key is read from the material object rather than written as a literal, so it follows
        // that material's own id.
        provider.add(HephaestusMaterials.taintedGoo().translationKey(), "Tainted Goo");
        HephaestusTraits.language(provider);
    }
}
