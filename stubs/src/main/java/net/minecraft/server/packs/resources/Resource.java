// Stand-in for net.minecraft.server.packs.resources.Resource (Minecraft): only what ATM Compat calls.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A file of a pack. */
public record Resource(Path path) {
    public BufferedReader openAsReader() throws IOException {
        return Files.newBufferedReader(path);
    }
}
