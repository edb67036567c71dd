// Stand-in for net.neoforged.neoforge.common.data.LanguageProvider (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Writes {@code assets/<modid>/lang/<locale>.json}; a key given twice is an error. */
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    protected LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        data.clear();
        addTranslations();
        if (data.isEmpty()) return CompletableFuture.completedFuture(null);
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        return DataProvider.saveStable(cache, json, output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }

    /**
     * The key is built from the registry id here, but NeoForge uses the item's own description id,
     * which an item may override.
     */
    public void addItem(Supplier<? extends Item> key, String name) {
        add(descriptionId("item", key.get().builtInRegistryHolder().key().identifier()), name);
    }

    public void add(Block key, String name) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(key);
        // NeoForge has no such check and uses the block's own description id, not one built from
        // the registry id.
        if (id == null) throw new IllegalStateException("Unregistered block " + key);
        add(descriptionId("block", id), name);
    }

    private static String descriptionId(String kind, Identifier id) {
        return kind + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override
    public String getName() {
        return "Languages: " + modid + " " + locale;
    }
}
