// Stand-in for Minecraft's WorldBorder.
package net.minecraft;

public class class_2784 {
    public double method_11965() { return 59999968.0D; }
}
