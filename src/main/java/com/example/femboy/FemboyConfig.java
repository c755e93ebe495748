/*
 * Holds the mod's settings as one lazily created shared instance that Gson reads from and writes
 * back to femboy_macine.json in the loader's config directory. get() loads on its first call and
 * then returns the same object, while reload() reads the file again and replaces that object. Each
 * load clamps values through sanitize before the instance is handed out, so callers can rely on
 * the bounds set there.
 */
package com.example.femboy;

import com.example.Femboy_macine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class FemboyConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("femboy_macine.json");
    private static FemboyConfig instance;

    /**
     * The public fields are the JSON keys. Gson builds the object through the implicit no-argument
     * constructor, so a key missing from the file keeps the default written here.
     */
    public int resultDisplayTicks = 100;
    public int cancelDisplayTicks = 30;
    public int scanCooldownTicks = 100;
    public int handheldScannerCooldownTicks = 60;
    public double rangeMultiplier = 1.0;
    public double handheldScannerRange = 12.0;
    public int scanDurationOffsetTicks = 0;
    public int mobLabelTicks = 100;
    public boolean enableChatBadge = true;
    public boolean enableFloatingLabel = true;
    public boolean enableTabPrefix = true;
    public boolean enableRedstoneOutput = true;
    public boolean enableRainbowParticles = true;
    public boolean enableRareEvents = true;
    public boolean enableHandheldMobScanning = true;
    public boolean enableInventoryJammer = true;
    public double rareEventChance = 0.05;
    public int leaderboardSize = 5;
    public String chatBadgeLabel = "femboy";
    public List<String> customScanMessages = new ArrayList<>();
    public List<String> customReadyMessages = new ArrayList<>();
    public List<String> customResultTemplates = new ArrayList<>();
    public List<String> customRareTemplates = new ArrayList<>();

    /**
     * Clamps each number into its range. For example, scanDurationOffsetTicks 100 becomes 80 and
     * -50 becomes -20, leaderboardSize 1 becomes 3, and rareEventChance 1.5 becomes 1.0. A null or
     * blank badge label falls back to "femboy", and any other label is trimmed.
     */
    private void sanitize() {
        resultDisplayTicks = Math.max(20, resultDisplayTicks);
        cancelDisplayTicks = Math.max(10, cancelDisplayTicks);
        scanCooldownTicks = Math.max(20, scanCooldownTicks);
        handheldScannerCooldownTicks = Math.max(10, handheldScannerCooldownTicks);
        rangeMultiplier = Math.max(0.5D, rangeMultiplier);
        handheldScannerRange = Math.max(2.0D, handheldScannerRange);
        scanDurationOffsetTicks = Math.max(-20, Math.min(80, scanDurationOffsetTicks));
        mobLabelTicks = Math.max(20, mobLabelTicks);
        rareEventChance = Math.max(0.0D, Math.min(1.0D, rareEventChance));
        leaderboardSize = Math.max(3, Math.min(20, leaderboardSize));
        chatBadgeLabel = chatBadgeLabel == null || chatBadgeLabel.isBlank() ? "femboy" : chatBadgeLabel.trim();
        customScanMessages = sanitizeList(customScanMessages);
        customReadyMessages = sanitizeList(customReadyMessages);
        customResultTemplates = sanitizeList(customResultTemplates);
        customRareTemplates = sanitizeList(customRareTemplates);
    }

    /**
     * Returns a new list without null or blank entries, and the kept entries are not trimmed. A
     * null list, as Gson produces for a JSON null, becomes an empty list.
     */
    private static List<String> sanitizeList(List<String> input) {
        List<String> output = new ArrayList<>();
        if (input == null) {
            return output;
        }
        for (String entry : input) {
            if (entry != null && !entry.isBlank()) {
                output.add(entry);
            }
        }
        return output;
    }

    public static FemboyConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * Unlike get, reads the file on every call. Code still holding the previous instance keeps the
     * previous values.
     */
    public static FemboyConfig reload() {
        instance = load();
        return instance;
    }

    public static Path path() {
        return CONFIG_PATH;
    }

    /**
     * After a read the file is rewritten, so clamped values and newly added fields show up on
     * disk. A file that parses to null yields the defaults.
     */
    private static FemboyConfig load() {
        try {
            // Creates the config directory if needed; if this throws, the catch below falls back
            // to the defaults.
            Files.createDirectories(CONFIG_PATH.getParent());
            if (Files.exists(CONFIG_PATH)) {
                try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                    FemboyConfig config = GSON.fromJson(reader, FemboyConfig.class);
                    if (config == null) {
                        config = new FemboyConfig();
                    }
                    config.sanitize();
                    write(config);
                    return config;
                }
            }
        } catch (IOException | JsonParseException exception) {
            // After a read failure, execution falls through to the defaults, and the existing file
            // is left as it is.
            Femboy_macine.LOGGER.warn("Failed to read config, using defaults", exception);
        }
        FemboyConfig config = new FemboyConfig();
        config.sanitize();
        // Defaults reach disk only on first run, when no file exists yet.
        if (!Files.exists(CONFIG_PATH)) {
            write(config);
        }
        return config;
    }

    /**
     * A failed write is only logged, and the in-memory config is still returned and used.
     */
    private static void write(FemboyConfig config) {
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(config, writer);
        } catch (IOException exception) {
            Femboy_macine.LOGGER.warn("Failed to write config", exception);
        }
    }
}
