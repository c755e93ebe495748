// Stand-in for Minecraft's Direction (net.minecraft.util.math.Direction): UP only.
package net.minecraft;

public enum class_2350 {
    field_11036
}
