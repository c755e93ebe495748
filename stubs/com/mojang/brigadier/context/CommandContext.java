// Stand-in for Mojang's Brigadier CommandContext (com.mojang.brigadier.context).
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, String input, Map<String, Object> arguments) {
    public S getSource() { return source; }
    public String getInput() { return input; }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        return clazz.isPrimitive() ? (V) value : clazz.cast(value);
    }
}
