// Stand-in for Minecraft's MutableText; translations come from each mod's en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_27703(class_5251.method_27717(formatting.rgb))); }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public Set<Integer> colors() {
        Set<Integer> colors = new LinkedHashSet<>();
        if (style.color() != null) {
            colors.add(style.color().rgb());
        }
        for (Object arg : args) {
            if (arg instanceof class_2561 text) {
                colors.addAll(text.colors());
            }
        }
        siblings.forEach(sibling -> colors.addAll(sibling.colors()));
        return colors;
    }

    private String translate() {
        // Placeholders go through String.format, while Minecraft's translatable text handles only
        // %s and indexed %n$s itself and rejects other conversions, so a key with %d formats here
        // but fails in Minecraft.
        return String.format(language().getOrDefault(key, key), Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String namespace : FabricLoader.getInstance().getModIds()) {
                var stream = class_5250.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
                if (stream != null) {
                    try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                    } catch (java.io.IOException exception) { throw new java.io.UncheckedIOException(exception); }
                }
            }
        }
        return language;
    }
}
