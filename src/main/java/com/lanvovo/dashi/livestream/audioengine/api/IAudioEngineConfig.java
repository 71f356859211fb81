package com.lanvovo.dashi.livestream.audioengine.api;

/**
 * The audio engine's settings (app id, sign, scenario, ...), as AudioEngineConfig holds them.
 */
public interface IAudioEngineConfig {
}
