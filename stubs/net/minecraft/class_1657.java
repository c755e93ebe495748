// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1796 cooldowns = new class_1796();
    public boolean usingSpyglass;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        this.uuid = profile.id();
    }

    public GameProfile method_7334() { return profile; }
    public abstract void method_7353(class_2561 message, boolean overlay);
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_31550() { return usingSpyglass; }

    /**
     * Only sneaking changes the height here; Minecraft also goes by pose, such as swimming,
     * gliding or sleeping.
     */
    @Override
    public float method_17682() { return method_5715() ? 1.5F : 1.8F; }

    @Override
    public String method_5820() { return profile.name(); }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
