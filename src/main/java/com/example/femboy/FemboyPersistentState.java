/*
 * Holds server-wide saved data: a global enabled switch, a set of disabled world ids and one
 * profile per player UUID, all serialised by CODEC with defaults for absent fields. get loads it
 * from a single world's storage, so every dimension shares one instance. Each mutation either
 * edits the collections or replaces a profile through update, and then calls method_80, the dirty
 * flag the saving code checks.
 */
package com.example.femboy;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.UnaryOperator;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class FemboyPersistentState extends class_18 {
    public static final Codec<FemboyPersistentState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.optionalFieldOf("enabled", true).forGetter(state -> state.enabled),
            Codec.STRING.listOf().optionalFieldOf("disabledWorlds", List.of()).forGetter(state -> List.copyOf(state.disabledWorlds)),
            Codec.unboundedMap(Codec.STRING.xmap(UUID::fromString, UUID::toString), FemboyProfile.CODEC).optionalFieldOf("profiles", Map.of()).forGetter(state -> state.profiles)
    ).apply(instance, FemboyPersistentState::new));

    /**
     * Uses the no-argument constructor when nothing is saved yet and CODEC for loading and saving.
     */
    public static final class_10741<FemboyPersistentState> TYPE = new class_10741<>("femboy_macine", FemboyPersistentState::new, CODEC, null);

    private boolean enabled;
    private final Set<String> disabledWorlds;
    private final Map<UUID, FemboyProfile> profiles;

    public FemboyPersistentState() {
        this(true, List.of(), Map.of());
    }

    private FemboyPersistentState(boolean enabled, List<String> disabledWorlds, Map<UUID, FemboyProfile> profiles) {
        this.enabled = enabled;
        // Mutable copies are needed because the List.of() and Map.of() defaults cannot be changed
        // by later edits.
        this.disabledWorlds = new HashSet<>(disabledWorlds);
        this.profiles = new HashMap<>(profiles);
    }

    public static FemboyPersistentState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        method_80();
    }

    public boolean isWorldEnabled(class_3218 world) {
        return !disabledWorlds.contains(worldId(world));
    }

    public boolean toggleWorld(class_3218 world) {
        String id = worldId(world);
        // remove returns true only if the world was disabled, which re-enables it; otherwise the
        // id is added. The returned value is the new enabled state.
        boolean nowEnabled = disabledWorlds.remove(id);
        if (!nowEnabled) {
            disabledWorlds.add(id);
        }
        method_80();
        return nowEnabled;
    }

    private static String worldId(class_3218 world) {
        return world.method_27983().method_29177().toString();
    }

    public FemboyProfile getProfile(UUID uuid) {
        // Unknown players read as EMPTY, and nothing is stored for them.
        return profiles.getOrDefault(uuid, FemboyProfile.EMPTY);
    }

    public Map<UUID, FemboyProfile> getProfiles() {
        return Map.copyOf(profiles);
    }

    public Optional<Integer> getLastScannedPercent(UUID uuid) {
        return getProfile(uuid).lastScannedPercent();
    }

    public int getStyleCharge(UUID uuid) {
        return getProfile(uuid).styleCharge();
    }

    public void touchPlayerName(UUID uuid, String name) {
        update(uuid, p -> new FemboyProfile(name, p.lastScannedPercent(), p.forcedPercent(), p.presetPercent(), p.styleCharge(), p.totalScans()));
    }

    public void recordScan(UUID uuid, String name, int percent, boolean consumePreset) {
        // A finished scan stores its percent and increments totalScans; the preset is dropped only
        // when consumePreset is set, and forcedPercent is kept.
        update(uuid, p -> new FemboyProfile(name, Optional.of(percent), p.forcedPercent(),
                consumePreset ? Optional.empty() : p.presetPercent(), p.styleCharge(), p.totalScans() + 1));
    }

    public void setForcedPercent(UUID uuid, int percent) {
        // The forced value is written to both lastScannedPercent and forcedPercent.
        update(uuid, p -> new FemboyProfile(p.lastKnownName(), Optional.of(percent), Optional.of(percent), p.presetPercent(), p.styleCharge(), p.totalScans()));
    }

    public void setPresetPercent(UUID uuid, int percent) {
        update(uuid, p -> new FemboyProfile(p.lastKnownName(), p.lastScannedPercent(), p.forcedPercent(), Optional.of(percent), p.styleCharge(), p.totalScans()));
    }

    public void setLivePercent(UUID uuid, String name, int percent) {
        update(uuid, p -> new FemboyProfile(name, Optional.of(percent), p.forcedPercent(), p.presetPercent(), p.styleCharge(), p.totalScans()));
    }

    public boolean setStyleCharge(UUID uuid, int charge) {
        // Returns false without saving when the charge is unchanged, so callers can tell whether
        // it moved.
        if (getStyleCharge(uuid) == charge) {
            return false;
        }
        update(uuid, p -> new FemboyProfile(p.lastKnownName(), p.lastScannedPercent(), p.forcedPercent(), p.presetPercent(), charge, p.totalScans()));
        return true;
    }

    public void clearPlayer(UUID uuid) {
        profiles.remove(uuid);
        method_80();
    }

    public void clearAll() {
        profiles.clear();
        method_80();
    }

    private void update(UUID uuid, UnaryOperator<FemboyProfile> change) {
        // Applies the change to the stored profile, or to EMPTY, so the first write for a player
        // creates the entry.
        profiles.put(uuid, change.apply(getProfile(uuid)));
        method_80();
    }
}
