// Stand-in for Minecraft's LivingEntity: equipment and status effects.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public boolean gliding;
    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    /**
     * Replaces any existing instance outright and always returns true; Minecraft merges it with an
     * effect already present and can refuse it, returning false.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Map<class_6880<class_1291>, class_1293> getStatusEffects() { return effects; }
    public boolean method_6128() { return gliding; }

    @Override
    public void tick() { effects.values().removeIf(effect -> !effect.tick()); }
}
