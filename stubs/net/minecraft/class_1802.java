// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8056 = register("end_rod");
    public static final class_1792 field_8102 = register("bow");
    public static final class_1792 field_8218 = register("chainmail_leggings");
    public static final class_1792 field_8255 = register("shield");
    public static final class_1792 field_8267 = register("leather_helmet");
    public static final class_1792 field_8273 = register("light_blue_dye");
    public static final class_1792 field_8283 = register("chainmail_helmet");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8313 = register("chainmail_boots");
    public static final class_1792 field_8330 = register("pink_dye");
    public static final class_1792 field_8370 = register("leather_boots");
    public static final class_1792 field_8371 = register("iron_sword");
    public static final class_1792 field_8399 = register("crossbow");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8570 = register("leather_leggings");
    public static final class_1792 field_8577 = register("leather_chestplate");
    public static final class_1792 field_8669 = register("magenta_dye");
    public static final class_1792 field_8802 = register("diamond_sword");
    public static final class_1792 field_8833 = register("elytra");
    public static final class_1792 field_8873 = register("chainmail_chestplate");
    public static final class_1792 field_17500 = register("allium");
    public static final class_1792 field_17529 = register("peony");
    public static final class_1792 field_19050 = register("pink_wool");
    public static final class_1792 field_22022 = register("netherite_sword");
    public static final class_1792 field_22023 = register("netherite_shovel");
    public static final class_1792 field_22024 = register("netherite_pickaxe");
    public static final class_1792 field_22025 = register("netherite_axe");
    public static final class_1792 field_22026 = register("netherite_hoe");
    public static final class_1792 field_22027 = register("netherite_helmet");
    public static final class_1792 field_22028 = register("netherite_chestplate");
    public static final class_1792 field_22029 = register("netherite_leggings");
    public static final class_1792 field_22030 = register("netherite_boots");
    public static final class_1792 field_27063 = register("amethyst_shard");
    public static final class_1792 field_27070 = register("spyglass");
    public static final class_1792 field_28410 = register("glow_ink_sac");
    public static final class_1792 field_42688 = register("cherry_sapling");
    public static final class_1792 field_42696 = register("pink_petals");
    public static final class_1792 field_49814 = register("mace");

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(path), new class_1792(new class_1792.class_1793()));
    }
}
