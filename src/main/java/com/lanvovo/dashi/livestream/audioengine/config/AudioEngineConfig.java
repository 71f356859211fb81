/*
 * Holds engine settings (mix and enable switches, a ZegoScenario, a sign string, a byte payload
 * and a timestamp) as a read-only value behind IAudioEngineConfig. Callers get a builder, set
 * fields with chained setters, then call build(); the built object has no setters.
 */
package com.lanvovo.dashi.livestream.audioengine.config;

import com.lanvovo.dashi.livestream.audioengine.api.IAudioEngineConfig;

import im.zego.zegoexpress.constants.ZegoScenario;

public class AudioEngineConfig implements IAudioEngineConfig {
    // 是否混音
    private boolean mixed;
    // 音视频引擎是否启动
    private boolean enabled;
    // 场景
    private ZegoScenario scenario;
    // 签名
    private String appSign;
    // 数据
    private byte[] data;
    // 时间戳
    private long timestamp;

    /**
     * The returned builder starts with both switches false, scenario, sign and data null and
     * timestamp 0.
     */
    public static AudioEngineConfig.AudioEngineConfigBuilder builder() {
        return new AudioEngineConfig.AudioEngineConfigBuilder();
    }

    public boolean isMixed() {
        return this.mixed;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ZegoScenario getScenario() {
        return this.scenario;
    }

    public String getAppSign() {
        return this.appSign;
    }

    public byte[] getData() {
        return this.data;
    }

    public long getTimestamp() {
        return this.timestamp;
    }


    /**
     * Reached only through build(); each field is read once, so later builder changes leave this
     * object as it was, though data holds the same array reference the builder had.
     */
    private AudioEngineConfig(AudioEngineConfig.AudioEngineConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.timestamp = builder.timestamp;
        this.data = builder.data;
        this.appSign = builder.appSign;
        this.mixed = builder.mixed;
        this.scenario = builder.scenario;
    }

    public static class AudioEngineConfigBuilder {
        private boolean enabled;
        private ZegoScenario scenario;
        private String appSign;
        private byte[] data;
        private long timestamp;
        private boolean mixed;

        public AudioEngineConfigBuilder() {
        }

        /**
         * Setters return the same builder for chaining; calling one twice keeps the last value.
         */
        public AudioEngineConfig.AudioEngineConfigBuilder setMixed(boolean mixed) {
            this.mixed = mixed;
            return this;
        }

        public AudioEngineConfig.AudioEngineConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AudioEngineConfig.AudioEngineConfigBuilder setScenario(ZegoScenario scenario) {
            this.scenario = scenario;
            return this;
        }

        public AudioEngineConfig.AudioEngineConfigBuilder setAppSign(String appSign) {
            this.appSign = appSign;
            return this;
        }

        public AudioEngineConfig.AudioEngineConfigBuilder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public AudioEngineConfig.AudioEngineConfigBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Each call yields a fresh config of the builder's current values.
         */
        public AudioEngineConfig build() {
            return new AudioEngineConfig(this);
        }

        /**
         * Presets only timestamp and data, so new AudioEngineConfigBuilder(1000L, bytes).build()
         * still gives enabled and mixed false and a null scenario.
         */
        public AudioEngineConfigBuilder(long timestamp,byte[] data) {
            this.timestamp = timestamp;
            this.data = data;
        }
    }
}
