package com.example;

import static com.example.Console.config;
import static com.example.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        assertEquals(3, shows[1].split("\"Ready to scan. #ffff55\" tags=\\[femboy_macine_meter_hologram]").length - 1, shows[1]);
        assertTrue(shows[2].contains("stand \"Scanning...") && shows[2].endsWith("[Alice] Analysis complete: %50 Casual Femboy - Right in the middle.\n"), shows[2]);
        assertTrue(shows[3].contains("\"Result: %50") && shows[3].contains("basic_femboy_meter[lit=true] minecraft:overworld 1 64 1 power=8 light=12"), shows[3]);
        assertTrue(shows[4].contains("basic_femboy_meter[lit=false] minecraft:overworld 1 64 1 power=0 light=2"), shows[4]);
        assertEquals(3, shows[4].split("Ready to scan.").length - 1, shows[4]);
    }

    @Test
    void leavingReachCancelsAndAnotherPlayerCannotTakeOver() throws Exception {
        String out = run(dir, "join Alice", "join Bob", "place femboy_macine:ultimate_femboy_meter 1 64 1", "tick 2", "Alice use 1 64 1", "Bob use 1 64 1",
                "Alice tp 8 64 1", "tick 39", "Alice tp 9.6 64 1", "tick", "show", "tick 30", "show");
        String[] shows = out.split("player Alice");
        assertFalse(out.contains("Analysis"), out);
        assertTrue(shows[1].contains("\"Scan cancelled. #ff5555\" tags=[femboy_macine_meter_hologram]"), shows[1]);
        assertTrue(shows[2].contains("\"Ready to scan."), shows[2]);
    }
}
