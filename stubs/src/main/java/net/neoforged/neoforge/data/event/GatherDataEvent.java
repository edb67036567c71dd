// Stand-in for net.neoforged.neoforge.data.event.GatherDataEvent (NeoForge): only what ATM Compat calls.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;

/** Posted on a mod's bus for a data run: the mod adds its providers to the generator. */
public abstract class GatherDataEvent extends Event {
    private final ModContainer modContainer;
    private final DataGenerator generator;
    private final List<Path> existingPacks;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected GatherDataEvent(ModContainer modContainer, DataGenerator generator, List<Path> existingPacks) {
        this.modContainer = modContainer;
        this.generator = generator;
        this.existingPacks = existingPacks;
        // Built from the built-in registries alone and already complete, whereas NeoForge's lookup
        // also holds the data-driven registries.
        this.lookupProvider = CompletableFuture.completedFuture(HolderLookup.Provider.create(
                BuiltInRegistries.REGISTRY.stream().<HolderLookup.RegistryLookup<?>>map(Registry::asLookup)));
    }

    public ModContainer getModContainer() {
        return modContainer;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    public <T extends DataProvider> T addProvider(T provider) {
        return generator.addProvider(true, provider);
    }

    /** The existing resources given to the run (datagen's {@code --existing} folders). */
    public ResourceManager getResourceManager(PackType type) {
        return new ResourceManager(existingPacks, type);
    }

    public static class Client extends GatherDataEvent {
        public Client(ModContainer modContainer, DataGenerator generator, List<Path> existingPacks) {
            super(modContainer, generator, existingPacks);
        }
    }
}
