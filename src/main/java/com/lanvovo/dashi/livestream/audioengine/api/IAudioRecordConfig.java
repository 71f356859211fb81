package com.lanvovo.dashi.livestream.audioengine.api;

/**
 * The settings of a recording of the room audio, as AudioRecordConfig holds them.
 */
public interface IAudioRecordConfig {
}
