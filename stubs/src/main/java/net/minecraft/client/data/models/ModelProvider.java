// Stand-in for net.minecraft.client.data.models.ModelProvider (Minecraft): only what ATM Compat calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Writes item models and client item files; every known item must get one, every known block a block state. */
public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;

    protected ModelProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    protected abstract Stream<? extends Holder<Block>> getKnownBlocks();

    protected abstract Stream<? extends Holder<Item>> getKnownItems();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<Item, JsonObject> clientItems = new LinkedHashMap<>();
        Map<Identifier, JsonObject> models = new LinkedHashMap<>();
        registerModels(new BlockModelGenerators(), new ItemModelGenerators(
                (item, json) -> putOnce(clientItems, item, json, "item model definition"),
                (id, json) -> putOnce(models, id, json, "model")));

        List<Block> blocks = getKnownBlocks().map(Holder::value).toList();
        // Every known block counts as missing in this stub, since the block generators passed in
        // record nothing; Minecraft's provider rejects only blocks that got no block state.
        if (!blocks.isEmpty()) {
            throw new IllegalStateException("Missing block state definitions for: " + blocks);
        }
        List<Item> missing = getKnownItems().map(Holder::value).filter(item -> !clientItems.containsKey(item)).toList();
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missing);
        }

        List<CompletableFuture<?>> writes = new ArrayList<>();
        models.forEach((id, json) -> writes.add(save(cache, id, "models", json)));
        clientItems.forEach((item, json) -> writes.add(save(cache, item.builtInRegistryHolder().key().identifier(), "items", json)));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private CompletableFuture<?> save(CachedOutput cache, Identifier id, String kind, JsonObject json) {
        return DataProvider.saveStable(cache, json,
                output.getOutputFolder().resolve("assets/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"));
    }

    private static <K> void putOnce(Map<K, JsonObject> map, K key, JsonObject json, String what) {
        if (map.put(key, json) != null) {
            throw new IllegalStateException("Duplicate " + what + " for " + key);
        }
    }

    @Override
    public String getName() {
        return "Model Definitions: " + modId;
    }
}
