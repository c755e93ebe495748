// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

/**
 * Plain objects here, not registered as Minecraft's sound events are.
 */
public final class class_3417 {
    public static final class_6880<class_3414> field_21866 = new class_6880<>(class_2960.method_60654("item.armor.equip_netherite"), new class_3414(class_2960.method_60654("item.armor.equip_netherite")));
    public static final class_3414 field_19199 = new class_3414(class_2960.method_60654("block.redstone_torch.burnout"));
    public static final class_3414 field_23116 = new class_3414(class_2960.method_60654("block.respawn_anchor.charge"));
    public static final class_3414 field_26980 = new class_3414(class_2960.method_60654("block.amethyst_block.chime"));
    public static final class_3414 field_43154 = new class_3414(class_2960.method_60654("block.amethyst_block.resonate"));
}
