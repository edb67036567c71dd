package net.welsafen.atmcompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.welsafen.atmcompat.example.ATMCompatExample;

/** The files a data run of a started game wrote. */
public record DataRun(Path root) {
    /**
     * Runs the game's data generation into root, with the existing folders read as data that is
     * already there.
     */
    public static DataRun of(ATMCompatExample game, Path root, Path... existing) {
        game.runData(root, List.of(existing));
        return new DataRun(root);
    }

    /**
     * Reads one written file as a JSON object, and a file that cannot be read fails the test
     * unchecked.
     */
    public JsonObject json(String path) {
        try {
            return JsonParser.parseString(Files.readString(root.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean exists(String path) {
        return Files.exists(root.resolve(path));
    }

    /** The names of the files in a folder of the output, none if it is missing. */
    public List<String> list(String folder) {
        if (!Files.isDirectory(root.resolve(folder))) return List.of();
        try (Stream<Path> files = Files.list(root.resolve(folder))) {
            // Sorted so lists compare in a stable order, and subfolders are left out.
            return files.filter(Files::isRegularFile).map(file -> file.getFileName().toString()).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A condition list as {@code type:argument} strings, e.g. {@code mod_loaded:enderio}. */
    public static List<String> conditions(JsonObject json) {
        // The object must have a neoforge:conditions array.
        return json.getAsJsonArray("neoforge:conditions").asList().stream().map(condition -> {
            JsonObject c = condition.getAsJsonObject();
            String type = c.get("type").getAsString().replace("neoforge:", "");
            // A condition without a modid stays as its bare type, e.g. never.
            return c.has("modid") ? type + ":" + c.get("modid").getAsString() : type;
        }).toList();
    }
}
