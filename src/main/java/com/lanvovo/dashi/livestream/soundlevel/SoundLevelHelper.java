package com.lanvovo.dashi.livestream.soundlevel;

/**
 * The live room's sound-level helper: LiveCoreComponent keeps one beside its sound levels (the levels themselves come
 * from the engine's callbacks as SoundLevelEvent); the room calls nothing on it.
 */
public class SoundLevelHelper {
}
