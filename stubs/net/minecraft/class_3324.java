// Stand-in for Minecraft's PlayerManager: the online players and the operators.
package net.minecraft;

import java.util.*;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null); }

    public class_3222 method_14566(String name) {
        return players.stream().filter(player -> player.method_5820().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public boolean method_14569(class_11560 entry) { return operators.contains(entry.comp_4422()); }
    /**
     * Operators are kept only in memory, while Minecraft saves them to ops.json.
     */
    public void addToOperators(UUID uuid) { operators.add(uuid); }
}
