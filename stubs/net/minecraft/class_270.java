// Stand-in for Minecraft's AbstractTeam and its VisibilityRule (ALWAYS, NEVER).
package net.minecraft;

import java.util.Collection;

public abstract class class_270 {
    public abstract String method_1197();
    public abstract Collection<String> method_1204();

    public enum class_272 {
        field_1442,
        field_1443
    }
}
