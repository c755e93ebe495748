package com.example.femboy;

/**
 * Each tier fixes a scan length in ticks and a base reach in blocks; the block entity scales these
 * by config values and keeps path alongside.
 */
public enum FemboyMeterTier {
    BASIC("basic_femboy_meter", 100, 4),
    ADVANCED("femboy_meter", 60, 6),
    ULTIMATE("ultimate_femboy_meter", 40, 8);

    private final String path;
    private final int scanTicks;
    private final int reach;

    FemboyMeterTier(String path, int scanTicks, int reach) {
        this.path = path;
        this.scanTicks = scanTicks;
        this.reach = reach;
    }

    public String path() {
        return path;
    }

    public int scanTicks() {
        return scanTicks;
    }

    public int reach() {
        return reach;
    }
}
