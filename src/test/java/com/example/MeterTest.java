/*
 * End-to-end tests of the placed meter: all three tiers start ready, a basic scan finishes on its
 * hundredth tick with power and light, leaving reach cancels a scan, and refused uses start
 * nothing.
 */
package com.example;

import static com.example.Console.has;
import static com.example.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MeterTest {
    @TempDir
    Path dir;

    @Test
    void scanShowsTheResultThenTheMeterIsReadyAgain() throws Exception {
        String out = run(dir, "join Alice", "place femboy_macine:basic_femboy_meter 1 64 1", "place femboy_macine:femboy_meter 3 64 1",
                "place femboy_macine:ultimate_femboy_meter 5 64 1", "tick 2", "show", "Alice use 1 64 1", "tick 99", "show", "tick", "show", "tick 100", "show");
        String[] shows = out.split("player Alice");
        // Split length minus one counts the matches, so all three meters show the ready hologram.
        assertEquals(3, shows[1].split("\"Ready to scan. #ffff55\" tags=\\[femboy_macine_meter_hologram]").length - 1, shows[1]);
        has(shows[2], "stand \"Scanning...", "[Alice] Analysis complete: %50 Casual Femboy - Right in the middle.\n");
        // At 99 ticks the scan is still running; the next tick finishes it, so part 3 holds the
        // lit result at power 8 for %50.
        assertFalse(shows[2].contains("Result"), shows[2]);
        has(shows[3], "\"Result: %50", "basic_femboy_meter[lit=true] minecraft:overworld 1 64 1 power=8 light=12");
        // After 100 more ticks the meter is unlit, unpowered and ready again.
        has(shows[4], "basic_femboy_meter[lit=false] minecraft:overworld 1 64 1 power=0 light=2");
        assertEquals(3, shows[4].split("Ready to scan.").length - 1, shows[4]);
    }

    @Test
    void leavingReachCancelsAndAnotherPlayerCannotTakeOver() throws Exception {
        // Bob's use is refused while Alice scans. At 8 blocks Alice is still within ULTIMATE
        // reach; at 9.6 the distance check runs before the counter would hit 40, so the scan is
        // cancelled.
        String out = run(dir, "join Alice", "join Bob", "place femboy_macine:ultimate_femboy_meter 1 64 1", "tick 2", "Alice use 1 64 1", "Bob use 1 64 1",
                "Alice tp 8 64 1", "tick 39", "Alice tp 9.6 64 1", "tick", "show", "tick 30", "show");
        String[] shows = out.split("player Alice");
        assertFalse(out.contains("Analysis"), out);
        has(shows[1], "\"Scan cancelled. #ff5555\" tags=[femboy_macine_meter_hologram]");
        has(shows[2], "\"Ready to scan.");
    }

    @Test
    void refusedUsesStartNothingAndTheJammerCancels() throws Exception {
        String out = run(dir, "join Bob", "place femboy_macine:ultimate_femboy_meter 1 64 1", "tick 2", "Bob hold femboy_macine:scan_jammer offhand", "Bob use 1 64 1",
                "tick 40", "show", "Bob hold air offhand", "tick 30", "Bob use 1 64 1", "tick 70", "/femboy toggle", "Bob use 1 64 1", "tick 40", "/femboy toggle",
                "/femboy worldtoggle", "Bob use 1 64 1", "tick 40", "/femboy worldtoggle", "Bob use 1 64 1", "tick 40");
        // The offhand jammer cancels Bob's own scan, and the split shows that exactly one analysis
        // completes, the one after the world is re-enabled.
        has(out, "[Bob] Scan jammed by Bob!\nplayer Bob", "stand \"Scan cancelled. #ff5555", "enabled in minecraft:overworld.\n[Bob] Analysis complete");
        assertEquals(2, out.split("Analysis complete").length, out);
    }
}
