// Stand-in for Minecraft's ServerCommandSource: the console or a player.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player) {
        this.server = server;
        this.world = world;
        this.player = player;
    }

    public class_3222 method_44023() { return player; }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return world; }
    /**
     * Ignores broadcastToOps; Minecraft also relays the feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get()); }
    public void method_9213(class_2561 message) { send(message); }

    private void send(class_2561 message) {
        if (player != null) {
            player.method_7353(message, false);
        } else {
            server.print("[console] " + message.getString());
        }
    }
}
