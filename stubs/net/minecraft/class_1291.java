// Stand-in for Minecraft's StatusEffect (net.minecraft.entity.effect.StatusEffect).
package net.minecraft;

public class class_1291 {
}
