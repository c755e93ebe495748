// Stand-in for Minecraft's Random.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;
    public class_5819(long seed) { this.random = new java.util.Random(seed); }
    public double method_43058() { return random.nextDouble(); }
    public int method_39332(int min, int max) { return min + random.nextInt(max - min + 1); }
}
