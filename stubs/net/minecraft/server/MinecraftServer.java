// Stand-in for Minecraft's MinecraftServer: three worlds, players, scoreboard, advancements, commands and the tick loop; blocks and entities are kept in world/level.json.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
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
            Map<String, SavedWorld> saved = GSON.fromJson(Files.readString(level), new TypeToken<Map<String, SavedWorld>>() { }.getType());
            worlds.values().forEach(world -> saved.getOrDefault(world.method_27983().method_29177().toString(), new SavedWorld(List.of(), List.of())).load(world));
        }
    }

    public int method_3780() { return ticks; }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_3324 method_3760() { return playerManager; }
    public class_2995 method_3845() { return scoreboard; }
    public class_2989 method_3851() { return advancementLoader; }
    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }
    public void print(String line) { output.accept(line); }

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

    /**
     * In this stub, saving writes every world's placed blocks and non-player entities into one
     * JSON file, world/level.json, and players are left out. Minecraft instead stores chunks,
     * entities and player data in NBT files. Only the block id, properties, position, entity type,
     * UUID, position, custom name, tamed flag and tags survive a reload here.
     */
    public void save() throws Exception {
        Map<String, SavedWorld> saved = new LinkedHashMap<>();
        for (class_3218 world : worlds.values()) {
            world.method_17983().save();
            List<SavedBlock> blocks = new ArrayList<>();
            world.blocks.forEach((pos, state) -> blocks.add(new SavedBlock(pos.toString(), class_7923.field_41175.method_10221(state.method_26204()).toString(),
                    state.values().entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey().name(), entry -> entry.getValue().toString())))));
            List<SavedEntity> entities = new ArrayList<>();
            for (class_1297 entity : world.entities) {
                if (!(entity instanceof class_3222)) {
                    entities.add(new SavedEntity(class_7923.field_41177.method_10221(entity.method_5864()).toString(), entity.method_5667(), entity.method_23317(), entity.method_23318(),
                            entity.method_23321(), entity.method_5797() == null ? null : entity.method_5797().getString(), entity instanceof class_1321 tameable && tameable.method_6181(), entity.method_5752()));
                }
            }
            saved.put(world.method_27983().method_29177().toString(), new SavedWorld(blocks, entities));
        }
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("level.json"), GSON.toJson(saved));
    }

    public static class_2338 parsePos(String text) {
        String[] parts = text.trim().split(" +");
        return new class_2338(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private record SavedBlock(String pos, String block, Map<String, String> properties) { }

    private record SavedEntity(String type, UUID uuid, double x, double y, double z, String name, boolean tamed, Set<String> tags) { }

    private record SavedWorld(List<SavedBlock> blocks, List<SavedEntity> entities) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        void load(class_3218 world) {
            for (SavedBlock block : blocks) {
                class_2680 state = class_7923.field_41175.get(class_2960.method_60654(block.block())).method_9564();
                for (class_2769 property : state.values().keySet()) {
                    for (Object value : property.values()) {
                        if (value.toString().equals(block.properties().get(property.name()))) {
                            state = state.method_11657(property, (Comparable) value);
                        }
                    }
                }
                world.method_8501(parsePos(block.pos()), state);
            }
            for (SavedEntity saved : entities) {
                class_1297 entity = class_7923.field_41177.get(class_2960.method_60654(saved.type())).create(world);
                entity.setUuid(saved.uuid());
                // Rotation is not part of the saved record, so every reloaded entity faces yaw 0
                // and pitch 0 in this stub, whereas Minecraft restores each entity's saved
                // rotation.
                entity.method_5808(saved.x(), saved.y(), saved.z(), 0.0F, 0.0F);
                if (saved.name() != null) {
                    entity.method_5665(class_2561.method_43470(saved.name()));
                }
                if (entity instanceof class_1321 tameable) {
                    tameable.method_6173(saved.tamed(), false);
                }
                saved.tags().forEach(entity::method_5780);
                world.method_8649(entity);
            }
        }
    }
}
