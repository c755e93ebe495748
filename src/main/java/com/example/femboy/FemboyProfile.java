package com.example.femboy;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

/**
 * Immutable per-player record kept by FemboyPersistentState, which replaces a whole record on each
 * change. CODEC reads absent fields as an empty name, empty optionals and zero counts, matching
 * EMPTY, so partial saved entries still load.
 */
public record FemboyProfile(
        String lastKnownName,
        Optional<Integer> lastScannedPercent,
        Optional<Integer> forcedPercent,
        Optional<Integer> presetPercent,
        int styleCharge,
        int totalScans
) {
    /**
     * Shared default for players without a stored entry; getProfile returns it without saving it.
     */
    public static final FemboyProfile EMPTY = new FemboyProfile("", Optional.empty(), Optional.empty(), Optional.empty(), 0, 0);

    public static final Codec<FemboyProfile> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("lastKnownName", "").forGetter(FemboyProfile::lastKnownName),
            Codec.INT.optionalFieldOf("lastScannedPercent").forGetter(FemboyProfile::lastScannedPercent),
            Codec.INT.optionalFieldOf("forcedPercent").forGetter(FemboyProfile::forcedPercent),
            Codec.INT.optionalFieldOf("presetPercent").forGetter(FemboyProfile::presetPercent),
            Codec.INT.optionalFieldOf("styleCharge", 0).forGetter(FemboyProfile::styleCharge),
            Codec.INT.optionalFieldOf("totalScans", 0).forGetter(FemboyProfile::totalScans)
    ).apply(instance, FemboyProfile::new));
}
