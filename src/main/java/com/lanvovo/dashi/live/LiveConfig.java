package com.lanvovo.dashi.live;

/**
 * Switches of the live room that the room's components set for the session.
 */
public final class LiveConfig {

    private static boolean baziAnalyzeDefault;

    private LiveConfig() {
    }

    /** A paid call turns the default BaZi analysis of the seat user on. */
    public static void openBaziAnalyzeDefault(boolean open) {
        baziAnalyzeDefault = open;
    }
}
