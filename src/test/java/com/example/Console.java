/*
 * Test helper that runs a dedicated server in a child JVM with the test classpath and game
 * directory, feeds it console lines, and returns all of its output. The run fails if the output
 * contains an untranslated key, or contains Exception outside the accepted config read failure.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

final class Console {
    private static final Pattern RAW_KEY = Pattern.compile("(text|item|block|itemGroup|advancements)\\.femboy_macine");

    private Console() {
    }

    /** A JSON line is written as the config after a pause. */
    static String run(Path dir, String... lines) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfabric.gameDir=" + dir,
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main").redirectErrorStream(true).start();
        try (var in = process.getOutputStream()) {
            for (String line : lines) {
                // Flushes the lines already sent and waits three seconds so the server acts on
                // them before the config file changes; lines starting with { are never sent to the
                // server.
                if (line.startsWith("{")) {
                    in.flush();
                    Thread.sleep(3000);
                    config(dir, line);
                } else {
                    in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        // Output is read to the end of the stream before waitFor, so the child never blocks on a
        // full pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        // Text from a Failed to read config message up to the next [ is removed first, so only
        // that expected error may mention Exception.
        assertFalse(RAW_KEY.matcher(out).find() || out.replaceAll("(?s)Failed to read config.*?\\n\\[", "").contains("Exception"), out);
        return out;
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), part + " not in:\n" + out);
        }
    }

    static void config(Path dir, String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/femboy_macine.json"), json);
    }
}
