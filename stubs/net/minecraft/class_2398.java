// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11249 = new class_2400(class_2960.method_60654("witch"));
    public static final class_2400 field_11215 = new class_2400(class_2960.method_60654("enchant"));
    public static final class_2400 field_11207 = new class_2400(class_2960.method_60654("end_rod"));
}
