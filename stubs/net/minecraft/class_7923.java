// Stand-in for Minecraft's Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block");
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>("entity_type");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type");
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group");

    static {
        // Reading these fields loads the item and entity classes, so their entries register;
        // Minecraft fills its registries in its bootstrap step instead.
        class_1802.field_8162.method_8389();
        class_1299.ARMOR_STAND.getClass();
    }
}
