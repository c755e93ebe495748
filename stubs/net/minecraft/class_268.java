// Stand-in for Minecraft's Team.
package net.minecraft;

import java.util.*;

public class class_268 extends class_270 {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();
    private class_2561 prefix = class_2561.method_43473();
    private class_2561 suffix = class_2561.method_43473();
    private class_124 color;
    private class_270.class_272 nameTagVisibilityRule = class_270.class_272.field_1442;
    public class_268(String name) { this.name = name; }

    @Override
    public String method_1197() { return name; }

    @Override
    public Collection<String> method_1204() { return members; }
    /**
     * Setters only store the value; Minecraft's Team setters also notify the team's scoreboard.
     */
    public void method_1138(class_2561 prefix) { this.prefix = prefix; }
    public class_2561 method_1144() { return prefix; }
    public void method_1139(class_2561 suffix) { this.suffix = suffix; }
    public void method_1141(class_124 color) { this.color = color; }
    public void method_1149(class_270.class_272 rule) { this.nameTagVisibilityRule = rule; }
}
