/*
 * Supplies the client assets and language entries for one module's Thaumaturge compat content,
 * reading the item handles from ThaumaturgeItems. items picks the module's clusters and, for the
 * Allthemodium module only, every wand cap and wood part; itemModels gives each of these a flat
 * model. blocks writes the files for the altar blocks. language names the clusters, caps, wood
 * parts and altar pieces, then adds the research text.
 */
package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeClusters;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class ThaumaturgeAssets {
    private static final CompatModule ATM = CompatModule.ALLTHEMODIUM_THAUMATURGE;

    private ThaumaturgeAssets() {}

    public static Stream<? extends Holder<Item>> items(CompatModule module) {
        // Clusters are found in CLUSTERS by record equality. Touching ThaumaturgeItems runs its
        // static initializer, which fills the map.
        Stream<? extends Holder<Item>> clusters = ThaumaturgeClusters.of(module).stream().map(ThaumaturgeItems.CLUSTERS::get);
        // Each map value is a two-item list, flattened here into single holders.
        Stream<? extends Holder<Item>> wandParts = Stream.concat(ThaumaturgeItems.CAPS.values().stream(),
                ThaumaturgeItems.WOOD_PARTS.values().stream()).flatMap(List::stream);
        // Any module other than Allthemodium yields only its clusters.
        return module == ATM ? Stream.concat(clusters, wandParts) : clusters;
    }

    public static void itemModels(ItemModelGenerators itemModels, CompatModule module) {
        // The FLAT_ITEM template uses the item's own item texture as its single layer.
        items(module).forEach(item -> itemModels.generateFlatItem(item.value(), ModelTemplates.FLAT_ITEM));
    }

    /** Each alloyed altar piece's blockstate, cube model and client item file, and a loot table that drops it. */
    public static void blocks(JsonData data) {
        for (var block : ThaumaturgeItems.ALTAR) {
            // Example: the alloyed_pedestal block gives path alloyed_pedestal and model
            // <namespace>:block/alloyed_pedestal.
            var path = block.getId().getPath();
            var model = ATM.namespace() + ":block/" + path;
            var assets = "assets/" + ATM.namespace() + "/";
            // A single variant keyed by the empty string applies the one model to every block
            // state.
            data.add(assets + "blockstates/" + path + ".json", JsonData.obj("variants", JsonData.obj("", JsonData.obj("model", model))));
            // cube_all puts the texture with the same path as the model on all six faces.
            data.add(assets + "models/block/" + path + ".json", JsonData.obj(
                    "parent", "minecraft:block/cube_all", "textures", JsonData.obj("all", model)));
            // The client item file points at the block model instead of a separate item model.
            data.add(assets + "items/" + path + ".json", JsonData.obj("model", JsonData.obj("type", "minecraft:model", "model", model)));
            // Only the loot table is wrapped in the module's conditions. It makes one roll that
            // drops the block itself, only if the block survives an explosion.
            data.add("data/" + ATM.namespace() + "/loot_table/blocks/" + path + ".json", JsonData.withConditions(JsonData.obj(
                    "type", "minecraft:block",
                    "pools", JsonData.arr(JsonData.obj(
                            "bonus_rolls", 0.0,
                            "conditions", JsonData.arr(JsonData.obj("condition", "minecraft:survives_explosion")),
                            "entries", JsonData.arr(JsonData.obj("type", "minecraft:item", "name", block.getId().toString())),
                            "rolls", 1.0)),
                    "random_sequence", ATM.namespace() + ":blocks/" + path), ATM));
        }
    }

    public static void language(LanguageProvider provider, CompatModule module) {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.of(module)) {
            String metal = cluster.metal();
            // Example: metal "iridium" becomes "Native Iridium Cluster". Only the first letter of
            // the whole metal name is capitalized, unlike title.
            provider.addItem(ThaumaturgeItems.CLUSTERS.get(cluster),
                    "Native " + Character.toUpperCase(metal.charAt(0)) + metal.substring(1) + " Cluster");
        }
        if (module == ATM) {
            ThaumaturgeItems.CAPS.forEach((metal, caps) -> {
                // This relies on each CAPS list holding the inert cap at index 0 and the charged
                // cap at index 1.
                provider.addItem(caps.get(0), "Inert " + title(metal) + " Wand Cap");
                provider.addItem(caps.get(1), title(metal) + " Wand Cap");
            });
            ThaumaturgeItems.WOOD_PARTS.forEach((wood, parts) -> {
                // This relies on each WOOD_PARTS list holding the rod at index 0 and the staff
                // core at index 1.
                provider.addItem(parts.get(0), title(wood.name()) + " Wand Rod");
                provider.addItem(parts.get(1), title(wood.name()) + " Staff Core");
            });
            // Example: alloyed_infusion_stone becomes "Alloyed Infusion Stone". The block item
            // takes its name from the block's translation key by default.
            ThaumaturgeItems.ALTAR.forEach(block -> provider.add(block.get(), title(block.getId().getPath())));
        }
        // The research text for the same module is added after the item names.
        ThaumaturgeResearch.language(provider, module);
    }

    /** The words of a path, each capitalized. */
    private static String title(String path) {
        // A leading or doubled underscore yields an empty word, and charAt(0) on it throws
        // StringIndexOutOfBoundsException.
        return Arrays.stream(path.split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
