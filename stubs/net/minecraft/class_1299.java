// Stand-in for Minecraft's EntityType: the types the stand-in server spawns.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1531> ARMOR_STAND = register("armor_stand", "Armor Stand", 1.975F, (type, world) -> new class_1531(world, 0, 0, 0));
    public static final class_1299<class_3222> PLAYER = register("player", "Player", 1.8F, null);

    static {
        register("cat", "Cat", 0.7F, class_1451::new);
        register("wolf", "Wolf", 0.85F, class_1493::new);
        // Fox, allay, pig, zombie and warden create plain living entities here, not their
        // Minecraft entity classes.
        register("fox", "Fox", 0.7F, class_1309::new);
        register("allay", "Allay", 0.6F, class_1309::new);
        register("pig", "Pig", 0.9F, class_1309::new);
        register("zombie", "Zombie", 1.95F, class_1309::new);
        register("warden", "Warden", 2.9F, class_1309::new);
    }

    final String name;
    final float height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.height = height;
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String path, String name, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(path), new class_1299<>(name, height, factory));
    }

    public T create(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
}
