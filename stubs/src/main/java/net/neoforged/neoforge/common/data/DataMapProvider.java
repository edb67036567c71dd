// Stand-in for net.neoforged.neoforge.common.data.DataMapProvider (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.util.JsonWritable;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            gather(provider);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((type, builder) -> {
                Identifier registry = type.registryKey().identifier();
                String folder = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
                JsonObject json = new JsonObject();
                json.add("values", builder.values);
                writes.add(DataProvider.saveStable(cache, json, output.getOutputFolder().resolve(
                        "data/" + type.id().getNamespace() + "/data_maps/" + folder + "/" + type.id().getPath() + ".json")));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    public static final class Builder<T, R> {
        private final JsonObject values = new JsonObject();

        public Builder<T, R> add(Holder<R> object, T value, boolean replace, ICondition... conditions) {
            JsonObject entry = new JsonObject();
            if (replace) entry.addProperty("replace", true);
            entry.add("value", JsonWritable.write(value));
            values.add(JsonWritable.write(object).getAsString(), conditions.length == 0 && !replace
                    ? JsonWritable.write(value) : ICondition.withConditions(List.of(conditions), entry));
            return this;
        }
    }
}
