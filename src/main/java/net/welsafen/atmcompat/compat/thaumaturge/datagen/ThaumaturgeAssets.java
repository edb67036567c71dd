package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeClusters;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class ThaumaturgeAssets {
    private ThaumaturgeAssets() {}

    public static Stream<? extends Holder<Item>> items(CompatModule module) {
        return ThaumaturgeClusters.of(module).stream().map(ThaumaturgeItems.CLUSTERS::get);
    }

    public static void itemModels(ItemModelGenerators itemModels, CompatModule module) {
        items(module).forEach(item -> itemModels.generateFlatItem(item.value(), ModelTemplates.FLAT_ITEM));
    }

    public static void language(LanguageProvider provider, CompatModule module) {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.of(module)) {
            String metal = cluster.metal();
            provider.addItem(ThaumaturgeItems.CLUSTERS.get(cluster),
                    "Native " + Character.toUpperCase(metal.charAt(0)) + metal.substring(1) + " Cluster");
        }
        ThaumaturgeResearch.language(provider, module);
    }
}
