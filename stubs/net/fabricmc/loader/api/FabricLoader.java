// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the classpath; the game dir comes from -Dfabric.gameDir (default run).
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException exception) { throw new UncheckedIOException(exception); }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getGameDir() { return gameDir; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    public List<String> getModIds() { return mods.stream().map(mod -> mod.get("id").getAsString()).toList(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject declared = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
            for (JsonElement entry : declared.has(key) ? declared.getAsJsonArray(key) : new JsonArray()) {
                try {
                    // Only plain class names with a no-argument constructor work here, whereas
                    // Fabric Loader also accepts entrypoint objects with an adapter and member
                    // references.
                    entrypoints.add(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException exception) { throw new IllegalStateException(exception); }
            }
        }
        return entrypoints;
    }
}
