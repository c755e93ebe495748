// Stand-in for Minecraft's MapColor: MAGENTA, PINK, PURPLE.
package net.minecraft;

public enum class_3620 {
    field_15998,
    field_16030,
    field_16014
}
