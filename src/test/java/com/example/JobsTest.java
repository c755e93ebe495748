/*
 * End-to-end tests that drive a console server through Console and check chat badges,
 * advancements, config clamping and reload, per-player team and label displays, and the handheld
 * scanner. Results are checked by splitting the output at each show of the named player and
 * reading the parts in order.
 */
package com.example;

import static com.example.Console.config;
import static com.example.Console.has;
import static com.example.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
    @TempDir
    Path dir;

    @Test
    void chatBadgeShowsTheLastPercentUntilSwitchedOff() throws Exception {
        // Alice's line, as Bob sees it, carries her forced percent and the badge label; Bob has no
        // percent and gets no badge.
        String out = run(dir, "join Alice", "join Bob", "/femboy set Alice 42", "Alice say hello", "Bob say hi", "stop");
        has(out, "[Bob] <Alice> %42 [femboy] hello", "[Alice] <Bob> hi");
        // The config the first run wrote is rewritten with the badge off, so the reload in the
        // second run removes it.
        config(dir, Files.readString(dir.resolve("config/femboy_macine.json")).replace("\"enableChatBadge\": true", "\"enableChatBadge\": false"));
        has(run(dir, "join Alice", "/femboy reloadconfig", "Alice say hello"), "[Alice] <Alice> hello");
    }

    @Test
    void scansGrantTheAdvancements() throws Exception {
        // rareEventChance 1.0 makes the rare event happen, which the anomaly advancement depends
        // on.
        config(dir, "{\"rareEventChance\": 1.0}");
        String out = run(dir, "join Alice", "join Bob", "join Carol", "/femboy set Bob 30", "Alice hold femboy_macine:handheld_scanner",
                "Alice interact Bob", "tick 60", "show", "Alice interact Bob", "tick 60", "Alice interact Bob", "tick 60", "Alice interact Bob", "tick 60",
                "Alice interact Bob", "/femboy set Bob 100", "tick 60", "show", "Alice interact Bob", "tick 60", "Alice interact Carol", "show");
        // Part 1 follows a single scan, part 2 follows five scans and earns serial_scanner, and
        // part 3 must hold both advancement lists given.
        String[] shows = out.split("player Alice");
        has(shows[1], "advancements=[femboy_macine:root, femboy_macine:first_scan] ");
        has(shows[2], "advancements=[femboy_macine:root, femboy_macine:first_scan, femboy_macine:serial_scanner] ");
        has(shows[3], "serial_scanner, femboy_macine:full_diagnosis] ", "first_scan, femboy_macine:full_diagnosis, femboy_macine:anomaly] ");
    }

    @Test
    void configIsClampedRewrittenAndReloaded() throws Exception {
        // Every value is out of range, blank or null, so the rewritten file shows each lower
        // clamp, the trimmed label and the filtered message list.
        config(dir, "{\"resultDisplayTicks\": 1, \"cancelDisplayTicks\": 1, \"scanCooldownTicks\": 1, \"handheldScannerCooldownTicks\": 1, \"rangeMultiplier\": 0,"
                + " \"handheldScannerRange\": 0, \"scanDurationOffsetTicks\": -50, \"mobLabelTicks\": 1, \"rareEventChance\": -1, \"leaderboardSize\": 1,"
                + " \"chatBadgeLabel\": \" x \", \"customScanMessages\": [\"Scan A\", \" \", null]}");
        run(dir);
        // For example, resultDisplayTicks 1 rises to 20 and scanDurationOffsetTicks -50 rises to
        // -20, and the blank and null messages are dropped.
        has(Files.readString(dir.resolve("config/femboy_macine.json")), "\"resultDisplayTicks\": 20,", "\"cancelDisplayTicks\": 10,", "\"scanCooldownTicks\": 20,",
                "\"handheldScannerCooldownTicks\": 10,", "\"rangeMultiplier\": 0.5,", "\"handheldScannerRange\": 2.0,", "\"scanDurationOffsetTicks\": -20,",
                "\"mobLabelTicks\": 20,", "\"rareEventChance\": 0.0,", "\"leaderboardSize\": 3,", "\"chatBadgeLabel\": \"x\",", "\"customScanMessages\": [\n    \"Scan A\"\n  ],");
        // The JSON line is written mid-run, and reloadconfig applies it. After tick 10 the
        // scanning index is 1, so Scan B is expected; the preset 64 fills the result template.
        String out = run(dir, "join Alice", "place femboy_macine:femboy_meter 1 64 1", "tick 2", "show",
                "{\"scanDurationOffsetTicks\": 100, \"rareEventChance\": 2, \"leaderboardSize\": 50, \"chatBadgeLabel\": \" \", \"customReadyMessages\": [\"Go\"], \"customScanMessages\": [\"Scan A\", \"Scan B\"],"
                + " \"customResultTemplates\": [\"%percent% is %title%: %description%\"], \"customRareTemplates\": [\"Rare %percent%\"]}",
                "/femboy reloadconfig", "tick", "show", "Alice use 1 64 1", "tick 10", "show", "tick 130", "show", "/femboy preset Alice 64", "tick 100", "Alice use 1 64 1", "tick 140", "show");
        has(out, "stand \"Ready to scan.", "stand \"Go #ffff55\"", "stand \"Scan B #ff55ff\"", "stand \"Rare %", "stand \"%64 is Certified Femboy: Strong femboy energy! #ffb7d5\"");
        // Reloaded values are clamped too: offset 100 to 80, chance 2 to 1.0, size 50 to 20, and
        // the blank label falls back to femboy.
        has(Files.readString(dir.resolve("config/femboy_macine.json")), "\"scanDurationOffsetTicks\": 80,", "\"rareEventChance\": 1.0,", "\"leaderboardSize\": 20,",
                "\"chatBadgeLabel\": \"femboy\",");
        // Even with this broken JSON the server still runs, and the badge label falls back to
        // femboy.
        config(dir, "{\"chatBadgeLabel\": \"x\",");
        has(run(dir, "join Ann", "/femboy set Ann 4", "Ann say hi"), "[Ann] <Ann> %4 [femboy] hi");
    }

    @Test
    void playerDisplayFollowsTheScoreAndIsCleared() throws Exception {
        String[] shows = run(dir, "join Ann", "/femboy set Ann 42", "tick", "show", "Ann tp 5 64 5", "Ann sneak on", "tick", "show", "/femboy set Ann 100", "tick", "show",
                "/femboy toggle", "tick", "show", "/femboy toggle", "/femboy worldtoggle", "show", "/femboy worldtoggle", "/femboy reset Ann", "tick", "show",
                "/femboy set Ann 9", "{\"enableTabPrefix\": false}", "/femboy reloadconfig", "tick", "show", "{\"enableFloatingLabel\": false}", "/femboy reloadconfig",
                "tick", "show", "/femboy reset Ann", "Ann team red", "tick", "show").split("player Ann");
        // The label stands at 65.92 above the block, and when sneaking at 5 64 5 it sits 0.4
        // lower, at 65.52.
        has(shows[1], "team=femboy_797bad9040 [%42] #ffd84d", "stand \"%42 Femboy #ffd84d\" tags=[femboy_macine_player_label] minecraft:overworld 0.50 65.92 0.50");
        has(shows[2], "stand \"%42 Femboy #ffd84d\" tags=[femboy_macine_player_label] minecraft:overworld 5.00 65.52 5.00");
        has(shows[3], "[%100] (4 colours)", "stand \"%100 Femboy (11 colours)");
        // Part 7 has the tab prefix off, so no team but still a label; part 8 has the label off,
        // so the team returns.
        has(shows[7], "team=none", "stand \"%9 Femboy #ff5a5f");
        has(shows[8], "team=femboy_797bad9040 [%9] #ff5a5f");
        has(shows[9], "team=red");
        // Parts 4 to 6 (meter off, world off, after reset) show neither a label nor a femboy team,
        // and part 8 may keep its team but has no stand.
        for (int i : new int[] {4, 5, 6, 8}) {
            assertFalse(shows[i].contains("stand") || i < 8 && shows[i].contains("team=femboy"), shows[i]);
        }
    }

    @Test
    void handheldScannerScansPlayersAndMobs() throws Exception {
        // Covers the result message to both players, the too-far refusal after Alice moves, a
        // jammer held by the target, a cat's floating label, and the refusal for an armor stand.
        String out = run(dir, "join Alice", "join Bob", "place femboy_macine:femboy_meter 1 64 1", "tick 2", "Alice hold femboy_macine:handheld_scanner", "/femboy set Bob 30",
                "Alice interact Bob", "Alice interact Bob", "Bob use 1 64 1", "tick 60", "Alice tp 13 64 0", "Alice interact Bob", "Alice tp 1 64 0",
                "Bob hold femboy_macine:scan_jammer", "Alice interact Bob", "tick 60", "spawn minecraft:cat 2 64 2", "spawn minecraft:armor_stand 3 64 3",
                "Alice interact cat1", "cat1 tp 4 64 4", "tick", "show", "tick 60", "Alice interact cat1", "tick 100", "show", "tick", "show", "Alice interact armor_stand2",
                "leave Bob", "tick", "show");
        has(out, "[Bob] Analysis complete: %30 Casual Femboy - A faint femboy glow.\n[Alice] Bob scans at %30: Casual Femboy\n[Alice] Target is too far away to scan."
                + "\n[Alice] Scan jammed by Bob!\n");
        String[] shows = out.split("player Alice");
        // The cat's label follows it to 4 64 4 and shows %22 with the badge text.
        has(shows[1], "team=femboy_faa5dca3c3 [%30]", "stand \"%22 [femboy] #ff5a5f\" tags=[femboy_macine_entity_label] minecraft:overworld 4.00 64.85 4.00");
        // A split length of 2 means exactly one entity label appears after the second cat scan.
        assertEquals(2, shows[2].split("entity_label").length, shows[2]);
        has(shows[3], "[Alice] That can't be scanned.");
        // The cat's label is gone by the third show, and after Bob leaves no player label is left.
        assertFalse(shows[3].contains("entity_label") || shows[4].contains("player_label"), out);
    }
}
