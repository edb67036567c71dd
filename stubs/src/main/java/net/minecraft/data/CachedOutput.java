// Stand-in for net.minecraft.data.CachedOutput (Minecraft): only what ATM Compat calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Writes the files of one data run; a path written twice in a run is an error. */
public class CachedOutput {
    private final Set<Path> written = ConcurrentHashMap.newKeySet();

    public void writeIfNeeded(Path path, byte[] data) throws IOException {
        if (!written.add(path.toAbsolutePath().normalize())) {
            throw new IllegalStateException("Duplicate file " + path);
        }
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }

    public int count() {
        return written.size();
    }
}
