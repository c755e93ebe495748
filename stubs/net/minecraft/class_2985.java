// Stand-in for Minecraft's PlayerAdvancementTracker: granted criteria per advancement.
package net.minecraft;

import java.util.*;

public class class_2985 {
    private final Map<class_8779, Set<String>> granted = new LinkedHashMap<>();
    public class_167 method_12882(class_8779 advancement) { return new class_167(advancement, granted.getOrDefault(advancement, Set.of())); }

    /**
     * This only records the criterion name, while Minecraft also sends progress to the client and
     * runs rewards once the advancement completes.
     */
    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.computeIfAbsent(advancement, key -> new LinkedHashSet<>()).add(criterion);
    }

    public Set<class_8779> getTouched() { return granted.keySet(); }
}
