// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.*;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property.name() + " on " + this);
        }
        return (T) values.get(property);
    }

    /**
     * Builds a new object each call; Minecraft reuses cached states, so they compare by identity.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public Map<class_2769<?>, Comparable<?>> values() { return values; }
    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player) { return block.method_55766(this, world, pos, player, new class_3965()); }

    /**
     * Fixed to UP; Minecraft passes a direction.
     */
    public int getWeakRedstonePower(class_1937 world, class_2338 pos) {
        return block.method_9506(this) ? block.method_9524(this, world, pos, class_2350.field_11036) : 0;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(String.valueOf(class_7923.field_41175.method_10221(block)));
        values.forEach((property, value) -> out.append('[').append(property.name()).append('=').append(value).append(']'));
        return out.toString();
    }
}
