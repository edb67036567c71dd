// Stand-in for net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.JsonWritable;
import net.neoforged.neoforge.common.conditions.ICondition;

/** Writes the builder's datapack registry entries whose namespace is one of {@code modIds}, each with its conditions. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<RegistrySetBuilder.PatchedRegistries> registries;
    private final Map<ResourceKey<?>, List<ICondition>> conditions;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Map<ResourceKey<?>, List<ICondition>> conditions,
                                          Set<String> modIds) {
        this.output = output;
        this.registries = registries.thenApply(builder::buildPatch);
        this.conditions = conditions;
        this.modIds = modIds;
    }

    /** The lookup with the new entries in it. */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registries.thenApply(RegistrySetBuilder.PatchedRegistries::full);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(patched -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            patched.entries().forEach((registry, entries) -> {
                Identifier registryId = registry.identifier();
                String folder = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
                entries.forEach((id, value) -> {
                    if (!modIds.contains(id.getNamespace())) return;
                    List<ICondition> entryConditions = conditions.getOrDefault(new ResourceKey<>(registryId, id), List.of());
                    writes.add(DataProvider.saveStable(cache, ICondition.withConditions(entryConditions, JsonWritable.write(value)),
                            output.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json")));
                });
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
