// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;

    /**
     * Drops amplifier and flags, which Minecraft keeps.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    public class_6880<class_1291> method_5579() { return effect; }
    boolean tick() { return --duration > 0; }
}
