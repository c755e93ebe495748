// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft;

import java.util.*;

public class class_167 {
    private final List<String> unobtained = new ArrayList<>();

    class_167(class_8779 advancement, Set<String> obtained) {
        advancement.criteria().stream().filter(criterion -> !obtained.contains(criterion)).forEach(unobtained::add);
    }

    public Iterable<String> method_731() { return unobtained; }
    /**
     * Done only when every criterion is obtained; Minecraft checks requirement groups.
     */
    public boolean method_740() { return unobtained.isEmpty(); }
}
