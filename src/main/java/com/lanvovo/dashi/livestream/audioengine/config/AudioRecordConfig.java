/*
 * Holds recording settings, namely an output path, a sample rate and the aec, agc, ans, monitor
 * and hardware-encode switches, built once through Builder and read through IAudioRecordConfig
 * getters. The sample rate is the only value changed at build time, since it passes through
 * ExecutorHelper.clampSampleRate.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

import com.lanvovo.dashi.livestream.audioengine.api.IAudioRecordConfig;

public class AudioRecordConfig implements IAudioRecordConfig {
    private String path;
    // 采样率
    private int sampleRate;
    private boolean aecEnabled;
    private boolean agcEnabled;
    private boolean monitorEnabled;
    private boolean ansEnabled;
    private boolean hardwareEncode;

    public static AudioRecordConfig.Builder builder() {
        return new AudioRecordConfig.Builder();
    }

    public boolean isAecEnabled() {
        return aecEnabled;
    }

    public boolean isAnsEnabled() {
        return ansEnabled;
    }

    public boolean isAgcEnabled() {
        return agcEnabled;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public boolean isHardwareEncode() {
        return hardwareEncode;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getPath() {
        return path;
    }

    /**
     * The rate is clamped here rather than in setSampleRate, so the builder keeps the raw value;
     * 96000 becomes 48000, and a builder whose rate was never set (0) yields 8000.
     */
    private AudioRecordConfig(AudioRecordConfig.Builder builder) {
        this.path = builder.path;
        this.sampleRate = ExecutorHelper.clampSampleRate(builder.sampleRate);
        this.aecEnabled = builder.aecEnabled;
        this.agcEnabled = builder.agcEnabled;
        this.monitorEnabled = builder.monitorEnabled;
        this.ansEnabled = builder.ansEnabled;
        this.hardwareEncode = builder.hardwareEncode;
    }

    public static class Builder {
        private boolean monitorEnabled;
        private int sampleRate;
        private String path;
        /**
         * Defaults when no setter is called: aec, ans and hardwareEncode on, agc and monitor off,
         * path null, sample rate 0 before clamping.
         */
        private boolean aecEnabled = true;
        private boolean agcEnabled = false;
        private boolean hardwareEncode = true;
        private boolean ansEnabled = true;

        /**
         * Any int is accepted here; the 8000 to 48000 range is applied only in build().
         */
        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setAecEnabled(boolean aecEnabled) {
            this.aecEnabled = aecEnabled;
            return this;
        }

        public Builder setAnsEnabled(boolean ansEnabled) {
            this.ansEnabled = ansEnabled;
            return this;
        }

        public Builder setAgcEnabled(boolean agcEnabled) {
            this.agcEnabled = agcEnabled;
            return this;
        }

        public Builder setMonitorEnabled(boolean monitorEnabled) {
            this.monitorEnabled = monitorEnabled;
            return this;
        }

        public Builder setHardwareEncode(boolean hardwareEncode) {
            this.hardwareEncode = hardwareEncode;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public AudioRecordConfig build() {
            return new AudioRecordConfig(this);
        }
    }
}
