// Stand-in for Minecraft's ServerPlayerEntity; messages print as "[NAME] text".
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancementTracker = new class_2985();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    @Override
    public class_3218 method_73183() { return (class_3218) world; }
    public class_2985 method_14236() { return advancementTracker; }

    /**
     * The overlay flag is ignored and every message is printed, while Minecraft shows overlay
     * messages on the action bar rather than in chat.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) { server.print("[" + method_5820() + "] " + message.getString()); }
}
