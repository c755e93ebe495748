/*
 * Defines the meter block, which keeps a lit flag in its state, hands server-side right-clicks to
 * its block entity to start a scan, outputs that entity's stored power as redstone, and ticks the
 * entity only on the server. The tier given to the constructor sets the scan length and the reach,
 * and the block entity reads it back through tier().
 */
package com.example.femboy;

import com.example.Femboy_macine;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class FemboyMeterBlock extends class_2248 implements class_2343 {
    public static final class_2746 LIT = class_2741.field_12548;

    private final FemboyMeterTier tier;

    public FemboyMeterBlock(FemboyMeterTier tier, class_4970.class_2251 settings) {
        super(settings);
        this.tier = tier;
        // New meters start unlit; the block entity sets the flag only while a result is shown.
        method_9590(method_9564().method_11657(LIT, false));
    }

    public FemboyMeterTier tier() {
        return tier;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client side only reports the use as handled; scans start and run on the server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        // A scan starts only when the user is a server player, a meter block entity is at the
        // position and startScan accepts; if any check fails, the other result is returned.
        return player instanceof class_3222 serverPlayer
                && world.method_8321(pos) instanceof FemboyMeterBlockEntity meter
                && meter.startScan(serverPlayer) ? class_1269.field_5812 : class_1269.field_5814;
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The same power goes to every side, read from the block entity, and it is 0 when no meter
        // entity is present.
        return world.method_8321(pos) instanceof FemboyMeterBlockEntity meter ? meter.getPower() : 0;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FemboyMeterBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // There is no ticker on the client or for another block entity type; the type check is
        // what makes the lambda's cast valid.
        return world.method_8608() || type != Femboy_macine.FEMBOY_METER_BLOCK_ENTITY
                ? null
                : (tickWorld, tickPos, tickState, blockEntity) -> ((FemboyMeterBlockEntity) blockEntity).tick();
    }
}
