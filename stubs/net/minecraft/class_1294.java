// Stand-in for Minecraft's StatusEffects: the effects the mod reads.
package net.minecraft;

import java.util.*;

public final class class_1294 {
    public static final Map<class_2960, class_6880<class_1291>> BY_ID = new LinkedHashMap<>();
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5913 = register("jump_boost");
    public static final class_6880<class_1291> field_5924 = register("regeneration");
    public static final class_6880<class_1291> field_5905 = register("invisibility");
    public static final class_6880<class_1291> field_5910 = register("strength");

    /**
     * Registers into its own map rather than a status-effect registry, as Minecraft does.
     */
    private static class_6880<class_1291> register(String path) {
        class_6880<class_1291> entry = new class_6880<>(class_2960.method_60654(path), new class_1291());
        BY_ID.put(entry.id(), entry);
        return entry;
    }
}
