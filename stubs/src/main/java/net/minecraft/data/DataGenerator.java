// Stand-in for net.minecraft.data.DataGenerator (Minecraft): only what ATM Compat calls.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every provider in the order added; returns the number of files written. */
    public int run() {
        CachedOutput cache = new CachedOutput();
        providers.forEach(provider -> provider.run(cache).join());
        return cache.count();
    }
}
