// Stand-in for Minecraft's SoundCategory: PLAYERS.
package net.minecraft;

public enum class_3419 {
    field_15248
}
