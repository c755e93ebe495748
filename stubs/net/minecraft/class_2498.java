// Stand-in for Minecraft's BlockSoundGroup: AMETHYST_BLOCK.
package net.minecraft;

public enum class_2498 {
    field_27197
}
