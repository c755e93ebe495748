// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_243 method_46558() { return new class_243(method_10263() + 0.5D, method_10264() + 0.5D, method_10260() + 0.5D); }
}
