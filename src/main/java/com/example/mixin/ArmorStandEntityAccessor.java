/*
 * Exposes the armor stand's method_6902 so the meter label can be made a marker.
 */
package com.example.mixin;

import net.minecraft.class_1531;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1531.class)
public interface ArmorStandEntityAccessor {
    @Invoker("method_6902")
    void femboyMacine$setMarker(boolean marker);
}
