// Stand-in for Minecraft's ArmorMaterials: NETHERITE.
package net.minecraft;

import java.util.*;

public final class class_1740 {
    public static final class_1741 field_21977 = new class_1741(37, method_66345(3, 6, 8, 3, 19), 15, class_3417.field_21866, 3.0F, 0.1F,
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("repairs_netherite_armor")), class_10191.method_65368("netherite"));

    /**
     * Drops the body value, so the map has no body entry; Minecraft stores all five.
     */
    public static Map<class_8051, Integer> method_66345(int boots, int leggings, int chestplate, int helmet, int body) {
        Map<class_8051, Integer> defense = new EnumMap<>(class_8051.class);
        defense.put(class_8051.field_41937, boots);
        defense.put(class_8051.field_41936, leggings);
        defense.put(class_8051.field_41935, chestplate);
        defense.put(class_8051.field_41934, helmet);
        return defense;
    }
}
