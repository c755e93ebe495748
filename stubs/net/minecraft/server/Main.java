// Stand-in for Minecraft's dedicated server main: loads the mods through fabric.mod.json, then plays the host from console lines (see README).
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageDecoratorEvent;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Server");
    private static final Map<String, class_1304> SLOTS = Map.of("head", class_1304.field_6169, "chest", class_1304.field_6174, "legs", class_1304.field_6172, "feet", class_1304.field_6166);
    private final MinecraftServer server;
    private final Map<String, class_1297> spawned = new HashMap<>();
    private Main(MinecraftServer server) { this.server = server; }

    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        Files.createDirectories(loader.getConfigDir());
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        MinecraftServer server = new MinecraftServer(loader.getGameDir(), System.out::println);
        // Biome additions are only logged for each matching world, while Fabric adds the placed
        // feature to the biomes' generation.
        for (BiomeModifications.FeatureAddition addition : BiomeModifications.ADDITIONS) {
            for (class_3218 world : server.method_3738()) {
                if (addition.selector().test(dimension -> dimension.equals(world.method_27983()))) {
                    LOGGER.info("Placed feature {} added to {} biomes at {}", addition.placedFeature().method_29177(), world.method_27983().method_29177(), addition.step());
                }
            }
        }
        // The registry access is passed as null here, while Minecraft gives every command callback
        // a real one.
        CommandRegistrationCallback.EVENT.invoker().register(server.getDispatcher(), null, class_2170.class_5364.DEDICATED);
        LOGGER.info("Done; game dir {}", loader.getGameDir());
        Main main = new Main(server);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Time moves only on a tick line and players exist only through join lines, while
        // Minecraft's server ticks on its own clock and players connect over the network; end of
        // input or a stop line ends the loop.
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            try {
                if (!line.isBlank()) {
                    main.run(line.trim());
                }
            } catch (RuntimeException exception) { System.out.println("Bad line: " + line + " (" + exception + ")"); }
        }
        // Saving happens only once, on stop, while Minecraft also autosaves at intervals while it
        // runs.
        server.save();
        LOGGER.info("Saved and stopped");
    }

    private void run(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
            case "leave" -> leave(player(words[1]));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    server.tick();
                }
            }
            case "place" -> place(words);
            case "spawn" -> spawn(words);
            case "show" -> show();
            case "items" -> items();
            default -> {
                if (line.startsWith("/")) {
                    server.execute(new class_2168(server, server.method_30002(), null), line.substring(1));
                } else if (spawned.containsKey(words[0]) && words[1].equals("tp")) {
                    move(spawned.get(words[0]), words);
                } else {
                    act(player(words[0]), words, line);
                }
            }
        }
    }

    private static void move(class_1297 entity, String[] words) {
        entity.method_5808(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0.0F, 0.0F);
    }

    private class_3222 player(String name) {
        return Objects.requireNonNull(server.method_3760().method_14566(name), "no player " + name);
    }

    private void join(String name, boolean operator) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server, server.method_30002(), new GameProfile(uuid, name));
        // Every new player starts at 0.5 64 0.5 in the overworld, while Minecraft uses the
        // player's saved data or the world spawn.
        player.method_5808(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        server.method_3760().method_14571().add(player);
        if (operator) {
            server.method_3760().addToOperators(uuid);
        }
        server.method_30002().method_8649(player);
        LOGGER.info("{} joined the game", name);
    }

    private void leave(class_3222 player) {
        server.method_3760().method_14571().remove(player);
        // The player is dropped without saving their data, which Minecraft writes on disconnect.
        player.method_73183().entities.remove(player);
        LOGGER.info("{} left the game", player.method_5820());
    }

    private void act(class_3222 player, String[] words, String line) {
        String rest = line.substring(words[0].length()).trim();
        boolean on = words.length > 2 && words[2].equals("on");
        switch (rest.startsWith("/") ? "/" : words[1]) {
            case "/" -> server.execute(new class_2168(server, player.method_73183(), player), rest.substring(1));
            case "say" -> {
                class_2561 message = ServerMessageDecoratorEvent.EVENT.invoker().decorate(player, class_2561.method_43470(rest.substring(4)));
                for (class_3222 receiver : server.method_3760().method_14571()) {
                    receiver.method_7353(class_2561.method_43470("<" + player.method_5820() + "> ").method_10852(message), false);
                }
            }
            case "hold" -> player.method_5673(words.length > 3 && words[3].equals("offhand") ? class_1304.field_6171 : class_1304.field_6173, stack(words[2]));
            case "team" -> server.method_3845().method_1172(player.method_5820(), server.method_3845().method_1171(words[2]));
            case "wear" -> player.method_5673(SLOTS.get(words[3]), stack(words[2]));
            case "effect" -> player.method_6092(new class_1293(class_1294.BY_ID.get(class_2960.method_60654(words[2])), Integer.parseInt(words[3]) * 20, 0, false, true, true));
            case "sneak" -> player.sneaking = on;
            case "glide" -> player.gliding = on;
            case "spyglass" -> player.usingSpyglass = on;
            case "fire" -> player.onFire = on;
            case "tp" -> {
                class_3218 world = world(words, 5);
                player.method_73183().entities.remove(player);
                world.method_8649(player);
                move(player, words);
            }
            case "use" -> {
                class_2338 pos = MinecraftServer.parsePos(String.join(" ", words[2], words[3], words[4]));
                class_2680 state = player.method_73183().method_8320(pos);
                if (state == null) {
                    System.out.println("No block at " + pos);
                } else {
                    state.onUse(player.method_73183(), pos, player);
                }
            }
            case "interact" -> {
                class_1297 target = Objects.requireNonNull(Objects.requireNonNullElse(server.method_3760().method_14566(words[2]), spawned.get(words[2])), "no target " + words[2]);
                if (UseEntityCallback.EVENT.invoker().interact(player, player.method_73183(), class_1268.field_5808, target, new class_3966(target)) == class_1269.field_5811) {
                    UseEntityCallback.EVENT.invoker().interact(player, player.method_73183(), class_1268.field_5810, target, new class_3966(target));
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private class_1799 stack(String id) {
        return new class_1799(Objects.requireNonNull(class_7923.field_41178.get(class_2960.method_60654(id)), "no item " + id));
    }

    private class_3218 world(String[] words, int index) {
        if (words.length <= index) {
            return server.method_30002();
        }
        return Objects.requireNonNull(server.method_3847(class_5321.method_29179(class_1937.DIMENSION, class_2960.method_60654(words[index]))), "no world " + words[index]);
    }

    private void place(String[] words) {
        class_3218 world = world(words, 5);
        class_2338 pos = MinecraftServer.parsePos(String.join(" ", words[2], words[3], words[4]));
        class_2960 id = class_2960.method_60654(words[1]);
        if (id.method_12832().equals("air")) {
            world.method_8650(pos, false);
            return;
        }
        world.method_8501(pos, Objects.requireNonNull(class_7923.field_41175.get(id), "no block " + id).method_9564());
    }

    private void spawn(String[] words) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.method_60654(words[1]));
        class_1297 entity = Objects.requireNonNull(type == null ? null : type.create(server.method_30002()), "cannot spawn " + words[1]);
        String name = class_7923.field_41177.method_10221(type).method_12832() + (spawned.size() + 1);
        entity.setUuid(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        move(entity, words);
        if (entity instanceof class_1321 tameable) {
            tameable.method_6173(words.length > 5 && words[5].equals("tamed"), false);
        }
        server.method_30002().method_8649(entity);
        spawned.put(name, entity);
        System.out.println("Spawned " + words[1] + " as " + name);
    }

    private void show() {
        for (class_3222 player : server.method_3760().method_14571()) {
            class_268 team = server.method_3845().method_1164(player.method_5820());
            List<class_2960> advancements = player.method_14236().getTouched().stream()
                    .filter(advancement -> player.method_14236().method_12882(advancement).method_740()).map(class_8779::comp_1919).toList();
            List<class_2960> effects = player.getStatusEffects().keySet().stream().map(class_6880::id).toList();
            System.out.println("player " + player.method_5820() + " " + player.method_73183().method_27983().method_29177() + " " + position(player)
                    + " team=" + (team == null ? "none" : team.method_1197() + " " + describe(team.method_1144())) + " advancements=" + advancements + " effects=" + effects);
        }
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : world.entities) {
                if (entity instanceof class_1531 stand) {
                    System.out.println("stand \"" + (stand.method_5797() == null ? "" : describe(stand.method_5797())) + "\" tags=" + stand.method_5752()
                            + " " + world.method_27983().method_29177() + " " + position(stand));
                }
            }
            world.blocks.forEach((pos, state) -> System.out.println("block " + state + " " + world.method_27983().method_29177() + " " + pos
                    + " power=" + state.getWeakRedstonePower(world, pos) + " light=" + state.method_26204().luminance(state)));
        }
    }

    private static String position(class_1297 entity) {
        return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", entity.method_23317(), entity.method_23318(), entity.method_23321());
    }

    private static String describe(class_2561 text) {
        Set<Integer> colours = text.colors();
        return text.getString() + (colours.size() > 1 ? " (" + colours.size() + " colours)" : colours.isEmpty() ? "" : String.format(" #%06x", colours.iterator().next()));
    }

    private void items() {
        for (class_1761 group : class_7923.field_44687) {
            System.out.println("group " + class_7923.field_44687.method_10221(group) + " \"" + group.displayName().getString() + "\": " + ids(group.getEntries()));
        }
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoker().modifyEntries(entries);
        System.out.println("added to " + class_7706.field_40198.method_29177() + ": " + ids(entries.items));
    }

    private static String ids(List<class_1792> items) {
        return String.join(", ", items.stream().map(item -> class_7923.field_41178.method_10221(item).toString()).toList());
    }
}
