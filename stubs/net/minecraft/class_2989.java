// Stand-in for Minecraft's ServerAdvancementLoader: reads data/<namespace>/advancement/*.json from the classpath folders.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.loader.api.FabricLoader;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public class_2989() throws IOException, URISyntaxException {
        for (String namespace : FabricLoader.getInstance().getModIds()) {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data/" + namespace + "/advancement"))) {
                try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
                        String path = file.getFileName().toString().replace(".json", "");
                        // Only the criterion names are kept: the parent, rewards and requirements
                        // in the file are ignored, while Minecraft loads all of them.
                        List<String> criteria = new ArrayList<>(JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("criteria").keySet());
                        class_2960 id = class_2960.method_60655(namespace, path);
                        advancements.put(id, new class_8779(id, criteria));
                    }
                }
            }
        }
    }

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }
}
