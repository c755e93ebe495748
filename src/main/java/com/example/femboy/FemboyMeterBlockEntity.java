/*
 * Runs one meter's scan cycle on the server. startScan claims the meter for one player, and tick
 * counts toward the tier's scan length, cancelling if that player leaves the world or the reach.
 * On completion, tick shows the outcome and sets power and the lit flag through setOutput; when
 * the display timer runs out, the meter goes back to ready and unlit. Each tick also keeps a
 * marker armor stand above the block whose name shows the current phase.
 */
package com.example.femboy;

import com.example.Femboy_macine;
import com.example.mixin.ArmorStandEntityAccessor;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FemboyMeterBlockEntity extends class_2586 {
    /**
     * The label entity's id is looked up again on each tick because the entity can disappear.
     */
    private UUID hologram;
    private UUID scanner;
    private FemboyManager.ScanOutcome result;
    /**
     * Counts up while scanning and down while a result or the cancel text shows.
     */
    private int timer;
    private int power;

    public FemboyMeterBlockEntity(class_2338 pos, class_2680 state) {
        super(Femboy_macine.FEMBOY_METER_BLOCK_ENTITY, pos, state);
    }

    public int getPower() {
        return power;
    }

    public boolean startScan(class_3222 player) {
        // Refused while another scan is running, when FemboyManager forbids it, or outside a
        // server world; the block then returns its not-started result.
        if (scanner != null || !FemboyManager.canStartScan(player) || !(method_10997() instanceof class_3218 world)) {
            return false;
        }
        result = null;
        // Clears the previous result's power and light before the new scan begins.
        setOutput(world, 0, false);
        scanner = player.method_5667();
        timer = 0;
        return true;
    }

    public void tick() {
        if (!(method_10997() instanceof class_3218 world)) {
            return;
        }
        class_2338 pos = method_11016();
        FemboyConfig config = FemboyConfig.get();
        if (scanner != null) {
            class_3222 player = world.method_8503().method_3760().method_14602(scanner);
            FemboyMeterTier tier = ((FemboyMeterBlock) method_11010().method_26204()).tier();
            double reach = tier.reach() * config.rangeMultiplier;
            // Squared distance from the block centre is compared with reach squared; with a
            // multiplier of 1, an ULTIMATE meter (reach 8, limit 64) cancels a player standing 8.1
            // blocks away.
            if (player == null || player.method_73183() != world
                    || player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) > reach * reach) {
                scanner = null;
                timer = config.cancelDisplayTicks;
            } else if (++timer >= tier.scanTicks() + config.scanDurationOffsetTicks) {
                scanner = null;
                FemboyManager.ScanOutcome outcome = FemboyManager.finishScan(player);
                // An outcome without a display is treated like a cancel, and the output stays at 0
                // and unlit.
                if (outcome.applyDisplay()) {
                    result = outcome;
                    timer = config.resultDisplayTicks;
                    setOutput(world, config.enableRedstoneOutput ? FemboyManager.redstonePower(outcome.percent()) : 0, true);
                } else {
                    timer = config.cancelDisplayTicks;
                }
            }
        } else if (timer > 0 ? --timer == 0 : method_11010().method_11654(FemboyMeterBlock.LIT)) {
            // The LIT check turns off a meter that was saved lit before a restart.
            result = null;
            setOutput(world, 0, false);
        }

        class_1297 label = hologram == null ? null : world.method_66347(hologram);
        // The label is recreated if it was never made, cannot be found, or has been removed.
        if (label == null || label.method_31481()) {
            class_1531 stand = new class_1531(world, pos.method_10263() + 0.5D, pos.method_10264() + 1.2D, pos.method_10260() + 0.5D);
            stand.method_5875(true);
            stand.method_5684(true);
            stand.method_5803(true);
            stand.method_5648(true);
            ((ArmorStandEntityAccessor) stand).femboyMacine$setMarker(true);
            stand.method_5880(true);
            stand.method_5780("femboy_macine_meter_hologram");
            world.method_8649(stand);
            hologram = stand.method_5667();
            label = stand;
        }
        // The text follows this priority: scanning, then a held result, then the cancel notice
        // while its timer runs, otherwise ready. Scanning text receives elapsed ticks divided by
        // 10 (tick 10 gives 1), and result text also receives the server's tick counter.
        label.method_5665(scanner != null ? FemboyManager.scanningText(timer / 10)
                : result != null ? FemboyManager.resultText(result.percent(), result.specialMessageKey(), world.method_8503().method_3780())
                : timer > 0 ? FemboyManager.cancelText()
                : FemboyManager.readyText());
    }

    /**
     * Since 1.21.5 the block's onStateReplaced runs only after the block entity is gone, so the
     * hologram is discarded here; this also runs when the chunk unloads.
     */
    @Override
    public void method_11012() {
        super.method_11012();
        if (hologram != null && method_10997() instanceof class_3218 world && world.method_66347(hologram) instanceof class_1531 label) {
            label.method_31472();
        }
    }

    /**
     * Power is stored before the state change and the neighbour notification, so any neighbour
     * that reads getPower during the update sees the new value.
     */
    private void setOutput(class_3218 world, int power, boolean lit) {
        this.power = power;
        class_2338 pos = method_11016();
        world.method_8652(pos, method_11010().method_11657(FemboyMeterBlock.LIT, lit), class_2248.field_31036);
        world.method_8408(pos, method_11010().method_26204());
    }
}
