/*
 * Drives the mod through Console.run in a temporary directory and checks the printed text and the
 * JSON files left there. The first test covers startup output and the default config file. The
 * second test runs twice on the same directory. It requires the second run to print the same check
 * and ranking lines as the first, so state must be saved and loaded back.
 */
package com.example;

import static com.example.Console.has;
import static com.example.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {
    /**
     * The five items expected first in the main group, and alone in minecraft:redstone_blocks.
     */
    private static final String METERS = "femboy_macine:basic_femboy_meter, femboy_macine:femboy_meter, femboy_macine:ultimate_femboy_meter, "
            + "femboy_macine:handheld_scanner, femboy_macine:scan_jammer";

    @TempDir
    Path dir;

    private static List<String> lines(String out, String prefix) {
        return Arrays.stream(out.split("\n")).filter(line -> line.startsWith(prefix)).toList();
    }

    @Test
    void startsTheModThroughFabricModJson() throws Exception {
        String out = run(dir, "items");
        has(out, "Femboy Olcucu hazir.", "Placed feature femboy_macine:basic_femboy_meter added to minecraft:overworld biomes at vegetal_decoration",
                "group femboy_macine:main \"Femboy Meter\": " + METERS + ", femboy_macine:pink_netherite_helmet, ", "light_blue_netherite_hoe, femboy_macine:femboy_socks\n",
                "added to minecraft:redstone_blocks: " + METERS + "\n");
        // Splitting on ", " gives 24 entries: the five from METERS plus 19 more.
        assertEquals(24, lines(out, "group femboy_macine:main").get(0).split(", ").length);
        has(Files.readString(dir.resolve("config/femboy_macine.json")), "\"resultDisplayTicks\": 100,", "\"rareEventChance\": 0.05,", "\"chatBadgeLabel\": \"femboy\",");
    }

    @Test
    void savedStateSurvivesARestart() throws Exception {
        String[] checks = {"/femboy check Alice", "/femboy check Bob", "/femboy check Carol", "/femboy top"};
        String before = run(dir, "join Alice", "join Bob", "join Carol", "/femboy set Bob 70", "/femboy preset Carol 30", "place femboy_macine:femboy_meter 1 64 1",
                "Alice hold minecraft:pink_dye", "Alice use 1 64 1", "tick 100", checks[0], checks[1], checks[2], checks[3], "/femboy worldtoggle", "/femboy toggle", "stop");
        String after = run(dir, "join Alice", "join Bob", "join Carol", checks[0], checks[1], checks[2], checks[3], "/femboy toggle", "/femboy worldtoggle", "tick", "show");
        // Console lines at indexes 2 to 7 of the first run must equal indexes 0 to 5 of the
        // second, and both outputs appear in the failure message.
        assertEquals(lines(before, "[console]").subList(2, 8), lines(after, "[console]").subList(0, 6), before + after);
        has(after, "[console] Femboy meter enabled.\n[console] Femboy meter enabled in minecraft:overworld.", "Carol: %56 Certified Femboy (preset)", "#1 Bob %70");
        has(Files.readString(dir.resolve("world/data/femboy_macine.json")), "\"styleCharge\": 2");
        // Three pieces means "\nstand " occurs exactly twice in the second run's output.
        assertEquals(3, after.split("\nstand ").length, after);
    }
}
