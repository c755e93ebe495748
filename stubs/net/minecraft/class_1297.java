// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
    private final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_2561 customName;
    private boolean removed;
    public boolean sneaking, onFire;
    private final Set<String> commandTags = new LinkedHashSet<>();
    private class_5819 random;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_1937 method_73183() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { this.customName = name; }
    /**
     * These five setters have empty bodies and drop their flag, whereas Minecraft's Entity keeps
     * each as state.
     */
    public void method_5880(boolean visible) { }
    public void method_5648(boolean invisible) { }
    public void method_5875(boolean noGravity) { }
    public void method_5803(boolean silent) { }
    public void method_5684(boolean invulnerable) { }
    public Set<String> method_5752() { return commandTags; }
    public boolean method_5780(String tag) { return commandTags.add(tag); }

    public void method_31472() {
        removed = true;
        world.removeEntity(this);
    }

    public boolean method_31481() { return removed; }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public class_1299<?> method_5864() { return type; }
    public float method_17682() { return type.height; }
    public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43470(type.name); }
    public String method_5820() { return uuid.toString(); }
    public boolean method_5715() { return sneaking; }
    public boolean method_5809() { return onFire; }

    /**
     * Seeded lazily from the UUID's low bits, so it repeats per UUID; Minecraft seeds
     * unpredictably at construction.
     */
    public class_5819 method_59922() {
        if (random == null) {
            random = new class_5819(uuid.getLeastSignificantBits());
        }
        return random;
    }

    public void tick() { }
}
