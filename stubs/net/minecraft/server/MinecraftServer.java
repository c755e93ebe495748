// Stand-in for Minecraft's MinecraftServer: three worlds, players, scoreboard, advancements, commands and the tick loop; blocks and entities are kept in world/level.json.
package net.minecraft.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class MinecraftServer {
    private final Path worldDir;
    private final Consumer<String> output;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_2989 advancementLoader;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private int ticks;

    public MinecraftServer(Path gameDir, Consumer<String> output) throws Exception {
        this.worldDir = gameDir.resolve("world");
        this.output = output;
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, worldDir.resolve("data")));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, worldDir.resolve("DIM-1/data")));
        worlds.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181, worldDir.resolve("DIM1/data")));
        advancementLoader = new class_2989();
        Path level = worldDir.resolve("level.json");
        if (Files.exists(level)) {
            JsonObject saved = JsonParser.parseString(Files.readString(level)).getAsJsonObject();
            for (class_3218 world : worlds.values()) {
                JsonObject data = saved.getAsJsonObject(world.method_27983().method_29177().toString());
                if (data != null) {
                    load(world, data);
                }
            }
        }
    }

    public int method_3780() {
        return ticks;
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    public void print(String line) {
        output.accept(line);
    }

    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException exception) {
            source.method_9213(class_2561.method_43470(exception.getMessage()));
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }

    public void tick() {
        ticks++;
        worlds.values().forEach(class_1937::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void save() throws Exception {
        JsonObject saved = new JsonObject();
        for (class_3218 world : worlds.values()) {
            world.method_17983().save();
            JsonObject data = new JsonObject();
            JsonArray blocks = new JsonArray();
            world.blocks.forEach((pos, state) -> {
                JsonObject block = new JsonObject();
                block.addProperty("pos", pos.toString());
                block.addProperty("block", class_7923.field_41175.method_10221(state.method_26204()).toString());
                state.values().forEach((property, value) -> block.addProperty(property.name(), value.toString()));
                blocks.add(block);
            });
            data.add("blocks", blocks);
            JsonArray entities = new JsonArray();
            for (class_1297 entity : world.entities) {
                if (!(entity instanceof class_3222)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("type", class_7923.field_41177.method_10221(entity.method_5864()).toString());
                    entry.addProperty("uuid", entity.method_5667().toString());
                    entry.addProperty("pos", entity.method_23317() + " " + entity.method_23318() + " " + entity.method_23321());
                    if (entity.method_5797() != null) {
                        entry.addProperty("name", entity.method_5797().getString());
                    }
                    entry.addProperty("tamed", entity instanceof class_1321 tameable && tameable.method_6181());
                    JsonArray tags = new JsonArray();
                    entity.method_5752().forEach(tags::add);
                    entry.add("tags", tags);
                    entities.add(entry);
                }
            }
            data.add("entities", entities);
            saved.add(world.method_27983().method_29177().toString(), data);
        }
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("level.json"), new GsonBuilder().setPrettyPrinting().create().toJson(saved));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(class_3218 world, JsonObject data) {
        for (JsonElement element : data.getAsJsonArray("blocks")) {
            JsonObject block = element.getAsJsonObject();
            class_2680 state = class_7923.field_41175.get(class_2960.method_60654(block.get("block").getAsString())).method_9564();
            for (class_2769 property : state.values().keySet()) {
                for (Object value : property.values()) {
                    if (value.toString().equals(block.get(property.name()).getAsString())) {
                        state = state.method_11657(property, (Comparable) value);
                    }
                }
            }
            world.method_8501(parsePos(block.get("pos").getAsString()), state);
        }
        for (JsonElement element : data.getAsJsonArray("entities")) {
            JsonObject saved = element.getAsJsonObject();
            class_1297 entity = class_7923.field_41177.get(class_2960.method_60654(saved.get("type").getAsString())).create(world);
            entity.setUuid(UUID.fromString(saved.get("uuid").getAsString()));
            String[] pos = saved.get("pos").getAsString().split(" ");
            entity.method_5808(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]), 0.0F, 0.0F);
            if (saved.has("name")) {
                entity.method_5665(class_2561.method_43470(saved.get("name").getAsString()));
            }
            if (entity instanceof class_1321 tameable) {
                tameable.method_6173(saved.get("tamed").getAsBoolean(), false);
            }
            saved.getAsJsonArray("tags").forEach(tag -> entity.method_5780(tag.getAsString()));
            world.method_8649(entity);
        }
    }

    public static class_2338 parsePos(String text) {
        String[] parts = text.trim().split(" +");
        return new class_2338(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
