/*
 * End-to-end tests of the percent rules through console commands: each bonus in the automatic
 * estimate, preview and leaderboard ordering, operator-only admin commands with range checks,
 * style charge drift, and the title, description, colour and power bands, including how presets
 * relate to a forced value.
 */
package com.example;

import static com.example.Console.config;
import static com.example.Console.has;
import static com.example.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @TempDir
    Path dir;

    private static List<String> console(String out) {
        // Keeps only console lines and reduces each one to the digits after its first %.
        return Arrays.stream(out.split("\n")).filter(line -> line.startsWith("[console]")).map(line -> line.replaceAll(".*?%(\\d+).*", "$1")).toList();
    }

    @Test
    void automaticPercentAddsEachBonusAndIsClamped() throws Exception {
        String out = run(dir, "join Zz", "/femboy check Zz", "Zz hold minecraft:pink_dye", "/femboy check Zz", "Zz hold minecraft:light_blue_dye offhand", "/femboy check Zz",
                "Zz wear femboy_macine:femboy_socks feet", "/femboy check Zz", "Zz wear femboy_macine:pink_netherite_helmet head", "/femboy check Zz",
                "Zz effect minecraft:speed 60", "/femboy check Zz", "spawn minecraft:cat 0 64 9 tamed", "spawn minecraft:cat 0 64 3", "/femboy check Zz",
                "spawn minecraft:cat 0 64 3 tamed", "/femboy check Zz", "Zz sneak on", "/femboy check Zz", "Zz fire on", "/femboy check Zz", "Zz glide on",
                "/femboy check Zz", "Zz spyglass on", "Zz effect minecraft:regeneration 60", "Zz effect minecraft:jump_boost 60", "/femboy check Zz", "join Doom",
                "/femboy check Doom", "Doom hold minecraft:iron_sword", "/femboy check Doom", "Doom hold minecraft:netherite_sword offhand", "/femboy check Doom",
                "Doom wear minecraft:netherite_helmet head", "Doom effect minecraft:strength 60", "/femboy check Doom", "spawn minecraft:wolf 0 64 -2 tamed",
                "Doom wear minecraft:netherite_boots feet", "Doom fire on", "/femboy check Doom");
        // One value per check or reply, in order: base 36, pink dye +4, offhand dye +4, socks +18,
        // helmet +8, speed +4, untamed and distant cats +0, near tamed cat +6, sneak +4, fire -6,
        // glide +8; Doom's values then fall to 0.
        assertEquals(List.of("36", "40", "44", "62", "70", "74", "74", "80", "84", "78", "86", "100", "32", "22", "17", "10", "0"), console(out), out);
    }

    @Test
    void checkPreviewsAndTopRanksHighestFirstByNameIgnoringCase() throws Exception {
        config(dir, "{\"leaderboardSize\": 3}");
        // Cy gets a preview before any scan, top starts empty, and a console self is refused.
        // After the sets, the tie at 60 sorts by name ignoring case (al before Bea), and size 3
        // leaves Dee out.
        String out = run(dir, "join al", "join Bea", "join Cy", "join Dee", "/femboy check Cy", "/femboy top", "/femboy self", "Cy /femboy self",
                "/femboy set Bea 60", "/femboy set al 60", "/femboy set Cy 80", "/femboy set Dee 10", "/femboy top");
        has(out, "[console] Cy: %48 Casual Femboy (preview)\n[console] Nobody has been scanned yet.\n[console] Only players can use this command.\n[Cy] Cy: %48",
                "[console] Femboy leaderboard:\n[console] #1 Cy %80 Elite Femboy\n[console] #2 al %60 Certified Femboy\n[console] #3 Bea %60 Certified Femboy\n[main]");
    }

    @Test
    void adminCommandsNeedAnOperatorAndAValidPercent() throws Exception {
        // A non-operator gets an unknown command, and values outside 0 to 100 are rejected while
        // the argument is parsed.
        String out = run(dir, "join Op op", "join Pat", "Pat /femboy set Pat 5", "Op /femboy set Pat 101", "Op /femboy preset Pat -1", "Op /femboy set Pat 40",
                "Op /femboy preset Op 20", "/femboy random Op", "Op /femboy reset Pat", "/femboy check Pat", "/femboy check Op", "Op /femboy toggle",
                "Op /femboy resetall", "/femboy check Op", "/femboy toggle", "Op /femboy worldtoggle", "Op /femboy reloadconfig");
        has(out, "[Pat] Unknown or incomplete command", "[Op] Integer must not be more than 100, found 101", "[Op] Integer must not be less than 0, found -1",
                "[Op] Set Pat to %40.", "[Op] Next scan of Op will read %20.", "[console] Randomized Op to %84.", "[Op] Reset femboy data of Pat.",
                "[console] Pat: %37 Casual Femboy (preview)\n[console] Op: %84 Elite Femboy (forced)", "[Op] Femboy meter disabled.", "[Op] Reset all femboy data.\n[console] Op: %",
                "Femboy (preview)\n[console] Femboy meter enabled.", "[Op] Femboy meter disabled in minecraft:overworld.", "[Op] Config reloaded from ");
    }

    @Test
    void styleChargeMovesTheLivePercentAndSocksKeepRegeneration() throws Exception {
        // The values are the set reply 30, then Zz at 64 after 1200 ticks holding dye, Bob still
        // at a forced 30 despite the dye, and Zz back at 59 after 80 ticks without it.
        String out = run(dir, "join Zz", "join Bob", "/femboy set Bob 30", "place femboy_macine:femboy_meter 1 64 1", "tick 2", "Zz use 1 64 1", "tick 60",
                "Zz hold minecraft:pink_dye", "Bob hold minecraft:pink_dye", "tick 1200", "/femboy check Zz", "/femboy check Bob", "Zz hold air", "tick 80",
                "/femboy check Zz", "Zz wear femboy_macine:femboy_socks feet", "tick 40", "show");
        assertEquals(List.of("30", "64", "30", "59"), console(out), out);
        has(out, "effects=[minecraft:regeneration]");
    }

    @Test
    void bandsFollowThePercentAndPresetsComeBeforeTheForcedValue() throws Exception {
        // scanCooldownTicks 20 matches the 20 ticks waited between scans.
        config(dir, "{\"rareEventChance\": 1.0, \"scanCooldownTicks\": 20}");
        // P is forced to 90, yet each scan reads the preset; the final scan, which has no preset,
        // reads the forced 90.
        List<String> lines = new ArrayList<>(List.of("join P", "place femboy_macine:femboy_meter 1 64 1", "tick 2", "/femboy set P 90"));
        // The values sit on both sides of each title edge (25/26, 50/51, 75/76, 99/100) and each
        // description edge (20/21, 40/41, 60/61, 80/81).
        int[] values = {20, 21, 25, 26, 40, 41, 50, 51, 60, 61, 75, 76, 80, 81, 99, 100};
        for (int value : values) {
            lines.addAll(List.of("/femboy preset P " + value, "P use 1 64 1", "tick 60", "show", "tick 20"));
        }
        lines.addAll(List.of("P use 1 64 1", "tick 60"));
        String out = run(dir, lines.toArray(String[]::new));
        String[] titles = {"Barely", "Casual", "Certified", "Elite", "Ultimate"};
        String[] descriptions = {"No femboy", "A faint", "Right in", "Strong", "So close", "Maximum"};
        String[] colours = {"#ff5a5f", "#ffd84d", "#ffb7d5", "#ff5fbf", "(4 colours)"};
        int[] power = {4, 8, 12, 15, 15};
        for (int value : values) {
            // For example, 51 is band 2 (Certified, #ffb7d5, power 12) with description 2 (Right
            // in); only 100 reaches band 4.
            int band = value <= 25 ? 0 : value <= 50 ? 1 : value <= 75 ? 2 : value < 100 ? 3 : 4;
            int description = value <= 20 ? 0 : value <= 40 ? 1 : value <= 60 ? 2 : value <= 80 ? 3 : value < 100 ? 4 : 5;
            // Each check is cut at light= so it reads only this scan's message and block line.
            String scan = out.substring(out.indexOf("Analysis complete: %" + value + " "));
            has(scan.substring(0, scan.indexOf("light=")), titles[band] + " Femboy - " + descriptions[description], "[%" + value + "] " + colours[band], "power=" + power[band] + " ");
        }
        has(out, "Analysis complete: %90 Elite");
        // Even with rareEventChance 1.0, none of these scans may contain the rare wording.
        assertFalse(out.contains("Anomaly") || out.contains("overload") || out.contains("Legendary"), out);
    }
}
