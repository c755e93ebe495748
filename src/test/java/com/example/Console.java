package com.example;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

final class Console {
    private static final Pattern RAW_KEY = Pattern.compile("(text|item|block|itemGroup|advancements)\\.femboy_macine");

    private Console() {
    }

    /** Runs the stand-in server on the game dir with these console lines and returns all it printed. */
    static String run(Path dir, String... lines) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfabric.gameDir=" + dir,
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main").redirectErrorStream(true).start();
        process.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        assertFalse(RAW_KEY.matcher(out).find() || out.contains("Exception"), out);
        return out;
    }

    static void config(Path dir, String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/femboy_macine.json"), json);
    }
}
