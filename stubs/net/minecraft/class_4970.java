// Stand-in for Minecraft's AbstractBlock and its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;
    protected class_4970(class_2251 settings) { this.settings = settings; }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    protected boolean method_9506(class_2680 state) { return false; }
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) { }

    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Every setter except the luminance one ignores its argument and returns this, while
         * Minecraft's settings store each value on the block.
         */
        public class_2251 method_63500(class_5321<class_2248> key) { return this; }
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_29292() { return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}
