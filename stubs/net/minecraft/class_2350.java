// Stand-in for Minecraft's Direction: UP only.
package net.minecraft;

public enum class_2350 {
    field_11036
}
