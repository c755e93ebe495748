// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = item("air");
    public static final class_1792 field_8056 = item("end_rod");
    public static final class_1792 field_8102 = item("bow");
    public static final class_1792 field_8218 = item("chainmail_leggings");
    public static final class_1792 field_8255 = item("shield");
    public static final class_1792 field_8267 = item("leather_helmet");
    public static final class_1792 field_8273 = item("light_blue_dye");
    public static final class_1792 field_8283 = item("chainmail_helmet");
    public static final class_1792 field_8288 = item("totem_of_undying");
    public static final class_1792 field_8313 = item("chainmail_boots");
    public static final class_1792 field_8330 = item("pink_dye");
    public static final class_1792 field_8370 = item("leather_boots");
    public static final class_1792 field_8371 = item("iron_sword");
    public static final class_1792 field_8399 = item("crossbow");
    public static final class_1792 field_8547 = item("trident");
    public static final class_1792 field_8570 = item("leather_leggings");
    public static final class_1792 field_8577 = item("leather_chestplate");
    public static final class_1792 field_8669 = item("magenta_dye");
    public static final class_1792 field_8802 = item("diamond_sword");
    public static final class_1792 field_8833 = item("elytra");
    public static final class_1792 field_8873 = item("chainmail_chestplate");
    public static final class_1792 field_17500 = item("allium");
    public static final class_1792 field_17529 = item("peony");
    public static final class_1792 field_19050 = item("pink_wool");
    public static final class_1792 field_22022 = item("netherite_sword");
    public static final class_1792 field_22023 = item("netherite_shovel");
    public static final class_1792 field_22024 = item("netherite_pickaxe");
    public static final class_1792 field_22025 = item("netherite_axe");
    public static final class_1792 field_22026 = item("netherite_hoe");
    public static final class_1792 field_22027 = item("netherite_helmet");
    public static final class_1792 field_22028 = item("netherite_chestplate");
    public static final class_1792 field_22029 = item("netherite_leggings");
    public static final class_1792 field_22030 = item("netherite_boots");
    public static final class_1792 field_27063 = item("amethyst_shard");
    public static final class_1792 field_27070 = item("spyglass");
    public static final class_1792 field_28410 = item("glow_ink_sac");
    public static final class_1792 field_42688 = item("cherry_sapling");
    public static final class_1792 field_42696 = item("pink_petals");
    public static final class_1792 field_49814 = item("mace");

    /**
     * Every item gets default settings; Minecraft gives each its own.
     */
    private static class_1792 item(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(path), new class_1792(new class_1792.class_1793()));
    }
}
