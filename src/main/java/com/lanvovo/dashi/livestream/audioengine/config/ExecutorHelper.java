/*
 * Static helpers that replace out-of-range audio parameters with fixed bounds or defaults;
 * AudioRecordConfig calls clampSampleRate when building.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

/**
 * 音频参数校验工具
 */
public class ExecutorHelper {

    /**
     * 默认音频通道类型
     */
    private static final int DEFAULT_CHANNEL_CONFIG = 4;
    /**
     * 音频通道数
     */
    private static final int DEFAULT_CHANNELS = 2;
    /**
     * 音频缓存大小
     */
    private static final int DEFAULT_BUFFER_SIZE = 64000;
    /**
     * 音频采样率，限制在 8000 到 48000 之间
     */
    public static int clampSampleRate(int sampleRate) {
        // Bounds are inclusive: 8000 and 48000 pass unchanged, 44100 stays, 5000 becomes 8000.
        if (sampleRate < 8000) {
            sampleRate = 8000;
        } else if (sampleRate > 48000) {
            sampleRate = 48000;
        }
        return sampleRate;
    }

    /**
     * 音频通道类型，忽略传入值，始终返回默认值
     */
    public static int getChannelConfig(int channelConfig) {
        return DEFAULT_CHANNEL_CONFIG;
    }

    /**
     * Only 1 or 2 are kept; 0, 6 or negative counts all become 2.
     */
    public static int clampChannels(int channels) {
        switch (channels) {
            case 1:
            case 2:
                return channels;
            default:
                return DEFAULT_CHANNELS;
        }
    }

    public static int clampBufferSize(int bufferSize) {
        // Zero is returned as given; only negative sizes fall back to 64000.
        if (bufferSize < 0) {
            return DEFAULT_BUFFER_SIZE;
        } else {
            return bufferSize;
        }
    }


}
