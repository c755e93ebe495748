// Stand-in for Minecraft's Item and Item.Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) { }

    @Override
    public class_1792 method_8389() { return this; }

    /**
     * Every setter here returns this and stores nothing, and the Item constructor ignores its
     * settings; Minecraft records them as components.
     */
    public static class class_1793 {
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
        public class_1793 method_63685() { return this; }
        public class_1793 method_63687() { return this; }
        public class_1793 method_24359() { return this; }
        public class_1793 method_7895(int maxDamage) { return this; }
        public class_1793 method_66332(class_1741 material, class_8051 type) { return this; }
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) { return this; }
        public class_1793 method_66330(class_9886 material, float attackDamage, float attackSpeed) { return this; }
        public class_1793 method_67190(class_9886 material, float attackDamage, float attackSpeed) { return this; }
        public class_1793 method_67193(class_9886 material, float attackDamage, float attackSpeed) { return this; }
        public class_1793 method_67192(class_9886 material, float attackDamage, float attackSpeed) { return this; }
    }
}
