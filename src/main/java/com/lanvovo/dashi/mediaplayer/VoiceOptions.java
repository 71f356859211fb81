package com.lanvovo.dashi.mediaplayer;

import android.text.TextUtils;

/**
 * 语音播放参数
 */
public class VoiceOptions {
    // 是否启用
    private boolean enabled;
    // 缓存目录
    private String directory;
    // 超时毫秒数
    private long timeoutMs;
    // 轮询间隔毫秒数
    private long intervalMs;
    // 文件名后缀
    private String suffix;
    // 文件名前缀
    private String prefix;
    // 路径解析器
    private PathResolver output;

    /**
     * 是否启用
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    public String getDirectory() {
        return directory;
    }

    /**
     * 获取超时毫秒数
     *
     * @return 超时毫秒数
     */
    public long getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * 获取轮询间隔毫秒数
     *
     * @return 轮询间隔毫秒数
     */
    public long getIntervalMs() {
        return intervalMs;
    }

    /**
     * 获取文件名后缀
     *
     * @return 文件名后缀
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     * 获取文件名前缀
     *
     * @return 文件名前缀
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 获取路径解析器
     *
     * @return 路径解析器
     */
    public PathResolver getOutput() {
        return output;
    }

    /**
     * Fills defaults for unset builder values so the getters never return an empty prefix or
     * suffix, a null resolver, or a non-positive timeout or interval. The directory and enabled
     * flag are copied as given, so the directory may be null and enabled defaults to false.
     */
    private VoiceOptions(Builder builder) {
        directory = builder.directory;
        // A null or empty prefix both fall back to "voice_".
        prefix = TextUtils.isEmpty(builder.prefix) ? "voice_" : builder.prefix;
        // A null or empty suffix both fall back to ".aac".
        suffix = TextUtils.isEmpty(builder.suffix) ? ".aac" : builder.suffix;
        output = builder.resolver == null ? new UuidStringJoiner() : builder.resolver;
        // Zero or negative means unset: 60 * 1000 gives 60000 ms, one minute.
        timeoutMs = builder.timeoutMs <= 0 ? 60 * 1000 : builder.timeoutMs;
        // Zero or negative falls back to 1000 ms, so an unset interval with the default timeout
        // gives about 60 polls.
        intervalMs = builder.intervalMs <= 0 ? 1000 : builder.intervalMs;
        enabled = builder.enabled;
    }

    /**
     * 语音播放参数构建类
     */
    public static class Builder {
        // 是否启用
        private boolean enabled;
        // 缓存目录
        private String directory;
        // 超时毫秒数
        private long timeoutMs;
        // 轮询间隔毫秒数
        private long intervalMs;
        // 文件名后缀
        private String suffix;
        // 文件名前缀
        private String prefix;
        // 路径解析器
        private PathResolver resolver;

        /**
         * 设置缓存目录
         *
         * @param directory 缓存目录
         * @return 当前构建类
         */
        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        /**
         * 设置超时毫秒数
         *
         * @param timeoutMs 超时毫秒数
         * @return 当前构建类
         */
        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /**
         * 设置轮询间隔毫秒数
         *
         * @param intervalMs 轮询间隔毫秒数
         * @return 当前构建类
         */
        public Builder setIntervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        /**
         * 设置文件名后缀
         *
         * @param suffix 文件名后缀
         * @return 当前构建类
         */
        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        /**
         * 设置文件名前缀
         *
         * @param prefix 文件名前缀
         * @return 当前构建类
         */
        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /**
         * 设置路径解析器
         *
         * @param resolver 路径解析器
         */
        public void setResolver(PathResolver resolver) {
            // Returns void, unlike the other setters, so it cannot sit in a call chain; call it on
            // its own before build().
            this.resolver = resolver;
        }

        /**
         * 设置是否启用
         *
         * @param enabled {@code true}: 是<br>{@code false}: 否
         * @return 当前构建类
         */
        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 构造语音播放参数
         *
         * @return 语音播放参数
         */
        public VoiceOptions build() {
            // Each call makes a new options object with defaults applied; later builder changes do
            // not affect options already built.
            return new VoiceOptions(this);
        }

        // 调试模式（仅记录，录音参数不受影响）
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
