// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.*;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();
    public boolean method_7904(class_1799 stack) { return remaining.containsKey(stack.method_7909()); }
    /**
     * Keyed by item here; Minecraft keys cooldowns by cooldown group.
     */
    public void method_62835(class_1799 stack, int ticks) { remaining.put(stack.method_7909(), ticks); }

    void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
