// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dataDir) {
        super(server, key);
        this.persistentStateManager = new class_26(dataDir);
    }

    public class_26 method_17983() { return persistentStateManager; }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        entities.forEach(entity -> {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        });
        return players;
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Nothing is shown, and the count is returned as given, while Minecraft returns how many
        // players the particles were sent to.
        return count;
    }
}
