// Stand-in for Minecraft's PersistentStateManager: each state in <dir>/<id>.json.
package net.minecraft;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_26 {
    private final Path directory;
    private final Map<String, class_18> states = new LinkedHashMap<>();
    private final Map<String, class_10741<?>> types = new LinkedHashMap<>();
    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        T state = (T) states.get(type.comp_3641());
        if (state == null) {
            Path file = directory.resolve(type.comp_3641() + ".json");
            try {
                state = Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
            } catch (IOException exception) { throw new UncheckedIOException(exception); }
            states.put(type.comp_3641(), state);
            types.put(type.comp_3641(), type);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        for (Map.Entry<String, class_18> entry : states.entrySet()) {
            // Never clears the dirty flag, so each save rewrites it; Minecraft resets the flag.
            if (entry.getValue().method_79()) {
                class_10741<class_18> type = (class_10741<class_18>) types.get(entry.getKey());
                Files.createDirectories(directory);
                // Writes pretty-printed JSON; Minecraft writes compressed NBT to .dat files.
                Files.writeString(directory.resolve(entry.getKey() + ".json"), new GsonBuilder().setPrettyPrinting().create().toJson(type.codec().encode(entry.getValue())));
            }
        }
    }
}
