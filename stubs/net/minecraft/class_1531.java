// Stand-in for Minecraft's ArmorStandEntity; implements the mod's accessor as its Mixin would at load.
package net.minecraft;

import com.example.mixin.ArmorStandEntityAccessor;

public class class_1531 extends class_1309 implements ArmorStandEntityAccessor {
    private boolean marker;

    public class_1531(class_1937 world, double x, double y, double z) {
        super(class_1299.ARMOR_STAND, world);
        method_5808(x, y, z, 0.0F, 0.0F);
    }

    private void method_6902(boolean marker) { this.marker = marker; }

    @Override
    public void femboyMacine$setMarker(boolean marker) { method_6902(marker); }
}
