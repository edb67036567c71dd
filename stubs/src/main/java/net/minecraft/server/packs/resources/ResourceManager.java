// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft): only what ATM Compat calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;

/** The files of a list of pack folders; a later pack's file replaces an earlier one's. */
public class ResourceManager {
    private final List<Path> packs;
    private final PackType type;

    public ResourceManager(List<Path> packs, PackType type) {
        this.packs = packs;
        this.type = type;
    }

    /** Every file under {@code <pack>/<data|assets>/<namespace>/<path>/} that the filter accepts, by its id. */
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<Identifier, Resource> found = new TreeMap<>(java.util.Comparator.comparing(Identifier::toString));
        for (Path pack : packs) {
            Path root = pack.resolve(type.getDirectory());
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path namespace : namespaces.filter(Files::isDirectory).toList()) {
                    Path folder = namespace.resolve(path);
                    if (!Files.isDirectory(folder)) continue;
                    try (Stream<Path> files = Files.walk(folder)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            // A file name that is not a valid identifier, such as one with capital
                            // letters, makes the constructor throw in this stub; Minecraft's
                            // resource packs log such a file and skip it.
                            Identifier id = Identifier.fromNamespaceAndPath(namespace.getFileName().toString(),
                                    namespace.relativize(file).toString().replace('\\', '/'));
                            if (filter.test(id)) found.put(id, new Resource(file));
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
