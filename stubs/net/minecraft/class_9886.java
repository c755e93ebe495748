// Stand-in for Minecraft's ToolMaterial: NETHERITE.
package net.minecraft;

public record class_9886(int durability, float speed) { public static final class_9886 field_52590 = new class_9886(2031, 9.0F); }
