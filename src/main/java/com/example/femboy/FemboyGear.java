/*
 * Defines two recolored sets of armor and tools plus one item for the boots slot, registering each
 * into the item registry from static fields as soon as the class initializes. Static fields run
 * top to bottom. The repair tag and asset keys come first because armorMaterial reads them, then
 * the three materials, then the items, then CREATIVE_ITEMS, which the main class's item group
 * iterates. The is* predicates let other code classify an item by its registry path or by
 * identity.
 */
package com.example.femboy;

import com.example.Femboy_macine;

import java.util.List;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8051;
import net.minecraft.class_9886;

public final class FemboyGear {
    /**
     * Item tag under the mod namespace that every material from armorMaterial uses for repair. It
     * is declared before the materials because a later field would still be null when they are
     * built.
     */
    public static final class_6862<class_1792> REPAIRS_FEMBOY_NETHERITE =
            class_6862.method_40092(class_7923.field_41178.method_46765(), Femboy_macine.id("repairs_femboy_netherite"));

    /**
     * Per-set keys passed into armorMaterial; the three materials differ from each other only by
     * this key.
     */
    private static final class_5321<class_10394> PINK_NETHERITE_ASSET =
            class_10191.method_65368("pink_netherite");
    private static final class_5321<class_10394> LIGHT_BLUE_NETHERITE_ASSET =
            class_10191.method_65368("light_blue_netherite");
    private static final class_5321<class_10394> FEMBOY_SOCKS_ASSET =
            class_10191.method_65368("femboy_socks");

    private static final class_1741 PINK_NETHERITE_ARMOR = armorMaterial(PINK_NETHERITE_ASSET);
    private static final class_1741 LIGHT_BLUE_NETHERITE_ARMOR = armorMaterial(LIGHT_BLUE_NETHERITE_ASSET);
    private static final class_1741 FEMBOY_SOCKS_ARMOR = armorMaterial(FEMBOY_SOCKS_ASSET);

    public static final class_1792 PINK_NETHERITE_HELMET = registerArmor("pink_netherite_helmet", PINK_NETHERITE_ARMOR, class_8051.field_41934);
    public static final class_1792 PINK_NETHERITE_CHESTPLATE = registerArmor("pink_netherite_chestplate", PINK_NETHERITE_ARMOR, class_8051.field_41935);
    public static final class_1792 PINK_NETHERITE_LEGGINGS = registerArmor("pink_netherite_leggings", PINK_NETHERITE_ARMOR, class_8051.field_41936);
    public static final class_1792 PINK_NETHERITE_BOOTS = registerArmor("pink_netherite_boots", PINK_NETHERITE_ARMOR, class_8051.field_41937);

    /**
     * Both colors get the same tool material and the same pair of float arguments for each tool
     * kind, so the two sets differ only by their registry path.
     */
    public static final class_1792 PINK_NETHERITE_SWORD = register("pink_netherite_sword", new class_1792(toolSettings("pink_netherite_sword")
            .method_66333(class_9886.field_52590, 3.0F, -2.4F)));
    public static final class_1792 PINK_NETHERITE_PICKAXE = register("pink_netherite_pickaxe", new class_1792(toolSettings("pink_netherite_pickaxe")
            .method_66330(class_9886.field_52590, 1.0F, -2.8F)));
    public static final class_1792 PINK_NETHERITE_AXE = register("pink_netherite_axe", new class_1792(toolSettings("pink_netherite_axe")
            .method_67190(class_9886.field_52590, 5.0F, -3.0F)));
    public static final class_1792 PINK_NETHERITE_SHOVEL = register("pink_netherite_shovel", new class_1792(toolSettings("pink_netherite_shovel")
            .method_67193(class_9886.field_52590, 1.5F, -3.0F)));
    public static final class_1792 PINK_NETHERITE_HOE = register("pink_netherite_hoe", new class_1792(toolSettings("pink_netherite_hoe")
            .method_67192(class_9886.field_52590, -4.0F, 0.0F)));

    public static final class_1792 LIGHT_BLUE_NETHERITE_HELMET = registerArmor("light_blue_netherite_helmet", LIGHT_BLUE_NETHERITE_ARMOR, class_8051.field_41934);
    public static final class_1792 LIGHT_BLUE_NETHERITE_CHESTPLATE = registerArmor("light_blue_netherite_chestplate", LIGHT_BLUE_NETHERITE_ARMOR, class_8051.field_41935);
    public static final class_1792 LIGHT_BLUE_NETHERITE_LEGGINGS = registerArmor("light_blue_netherite_leggings", LIGHT_BLUE_NETHERITE_ARMOR, class_8051.field_41936);
    public static final class_1792 LIGHT_BLUE_NETHERITE_BOOTS = registerArmor("light_blue_netherite_boots", LIGHT_BLUE_NETHERITE_ARMOR, class_8051.field_41937);

    public static final class_1792 LIGHT_BLUE_NETHERITE_SWORD = register("light_blue_netherite_sword", new class_1792(toolSettings("light_blue_netherite_sword")
            .method_66333(class_9886.field_52590, 3.0F, -2.4F)));
    public static final class_1792 LIGHT_BLUE_NETHERITE_PICKAXE = register("light_blue_netherite_pickaxe", new class_1792(toolSettings("light_blue_netherite_pickaxe")
            .method_66330(class_9886.field_52590, 1.0F, -2.8F)));
    public static final class_1792 LIGHT_BLUE_NETHERITE_AXE = register("light_blue_netherite_axe", new class_1792(toolSettings("light_blue_netherite_axe")
            .method_67190(class_9886.field_52590, 5.0F, -3.0F)));
    public static final class_1792 LIGHT_BLUE_NETHERITE_SHOVEL = register("light_blue_netherite_shovel", new class_1792(toolSettings("light_blue_netherite_shovel")
            .method_67193(class_9886.field_52590, 1.5F, -3.0F)));
    public static final class_1792 LIGHT_BLUE_NETHERITE_HOE = register("light_blue_netherite_hoe", new class_1792(toolSettings("light_blue_netherite_hoe")
            .method_67192(class_9886.field_52590, -4.0F, 0.0F)));

    /**
     * Uses the same slot constant as the two boots items, but with its own material.
     */
    public static final class_1792 FEMBOY_SOCKS = registerArmor("femboy_socks", FEMBOY_SOCKS_ARMOR, class_8051.field_41937);

    /**
     * Fixed order of the 19 gear items as they appear in the mod's item group; List.of makes the
     * list unmodifiable.
     */
    public static final List<class_1792> CREATIVE_ITEMS = List.of(
            PINK_NETHERITE_HELMET,
            PINK_NETHERITE_CHESTPLATE,
            PINK_NETHERITE_LEGGINGS,
            PINK_NETHERITE_BOOTS,
            PINK_NETHERITE_SWORD,
            PINK_NETHERITE_PICKAXE,
            PINK_NETHERITE_AXE,
            PINK_NETHERITE_SHOVEL,
            PINK_NETHERITE_HOE,
            LIGHT_BLUE_NETHERITE_HELMET,
            LIGHT_BLUE_NETHERITE_CHESTPLATE,
            LIGHT_BLUE_NETHERITE_LEGGINGS,
            LIGHT_BLUE_NETHERITE_BOOTS,
            LIGHT_BLUE_NETHERITE_SWORD,
            LIGHT_BLUE_NETHERITE_PICKAXE,
            LIGHT_BLUE_NETHERITE_AXE,
            LIGHT_BLUE_NETHERITE_SHOVEL,
            LIGHT_BLUE_NETHERITE_HOE,
            FEMBOY_SOCKS
    );

    private FemboyGear() {
    }

    /**
     * Has no body; calling it from mod setup loads this class, whose static initializer performs
     * every registration above.
     */
    public static void bootstrap() {
    }

    /**
     * Copies the remaining values from class_1740.field_21977 and replaces only the five numbers
     * given to method_66345, the equip sound, the repair tag and the asset key.
     */
    private static class_1741 armorMaterial(class_5321<class_10394> assetKey) {
        return new class_1741(
                class_1740.field_21977.comp_3166(),
                class_1740.method_66345(3, 6, 8, 3, 11),
                class_1740.field_21977.comp_3167(),
                netheriteEquipSound(),
                class_1740.field_21977.comp_2303(),
                class_1740.field_21977.comp_2304(),
                REPAIRS_FEMBOY_NETHERITE,
                assetKey
        );
    }

    private static class_6880<class_3414> netheriteEquipSound() {
        return class_3417.field_21866;
    }

    /**
     * Adds nothing to baseSettings; each tool gets its tool-specific settings from the call in its
     * own field initializer.
     */
    private static class_1792.class_1793 toolSettings(String path) {
        return baseSettings(path);
    }

    private static class_1792 registerArmor(String path, class_1741 material, class_8051 type) {
        // The value passed to method_7895 is computed by the slot type from the material's
        // comp_3166 value, so it can vary from one armor piece to another.
        class_1792.class_1793 settings = baseSettings(path)
                .method_66332(material, type)
                .method_7895(type.method_56690(material.comp_3166()));
        return register(path, new class_1792(settings));
    }

    private static class_1792.class_1793 baseSettings(String path) {
        // The key must name the same identifier that register later uses; both come from
        // Femboy_macine.id with the same path argument.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7923.field_41178.method_46765(), Femboy_macine.id(path));
        return new class_1792.class_1793().method_63686(itemKey).method_24359();
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, Femboy_macine.id(path), item);
    }

    /**
     * Matches on the registry path only and ignores the namespace. pink_netherite_sword and
     * light_blue_netherite_hoe both return true, and so would an item from any other namespace
     * with the same prefix.
     */
    public static boolean isDyedNetherite(class_1935 itemConvertible) {
        String path = class_7923.field_41178.method_10221(itemConvertible.method_8389()).method_12832();
        return path.startsWith("pink_netherite_") || path.startsWith("light_blue_netherite_");
    }

    /**
     * light_blue_netherite_ items do not match here, because the prefix has to start at the
     * beginning of the path.
     */
    public static boolean isPinkNetherite(class_1935 itemConvertible) {
        String path = class_7923.field_41178.method_10221(itemConvertible.method_8389()).method_12832();
        return path.startsWith("pink_netherite_");
    }

    public static boolean isLightBlueNetherite(class_1935 itemConvertible) {
        String path = class_7923.field_41178.method_10221(itemConvertible.method_8389()).method_12832();
        return path.startsWith("light_blue_netherite_");
    }

    /**
     * Compares by identity with the registered socks item rather than by path.
     */
    public static boolean isFemboySocks(class_1935 itemConvertible) {
        return itemConvertible.method_8389() == FEMBOY_SOCKS;
    }

    /**
     * True only for the nine listed vanilla items, each compared by identity.
     */
    public static boolean isDyeRecipeBase(class_1935 itemConvertible) {
        class_1792 item = itemConvertible.method_8389();
        return item == class_1802.field_22027
                || item == class_1802.field_22028
                || item == class_1802.field_22029
                || item == class_1802.field_22030
                || item == class_1802.field_22022
                || item == class_1802.field_22024
                || item == class_1802.field_22025
                || item == class_1802.field_22023
                || item == class_1802.field_22026;
    }
}
