/*
 * Carries one MediaSource together with the settings that go with it: cache on or off and its size
 * limit, timeout, headers, cookies, speed, volume and looping. Values are gathered on the nested
 * Builder through chained setters and copied into the holder once, when build() calls the
 * constructor. The holder has no setters, so its fields stay fixed after that, and PlaybackState
 * hands the same holder back to observers with each event.
 */
package com.lanvovo.dashi.mediaplayer;

import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     @desc : media source holder
 * </pre>
 */
public class MediaSourceHolder {

    private MediaSource cacheDirty;
    private boolean cacheEnabled;
    private long maxSize;
    private long timeoutMs;
    private Map<String, String> headers;
    private List<HttpCookie> cookies;
    private float speed;
    private float volume;
    private boolean loop;

    /**
     * Copies each builder field; headers and cookies are taken by reference, so a map or list
     * changed after build(), or shared by two holders built from one Builder, is seen by every
     * holder that holds it.
     */
    public MediaSourceHolder(Builder builder) {
        this.cacheDirty = builder.mediaSource;
        this.headers = builder.headers;
        this.cookies = builder.cookies;
        this.maxSize = builder.maxSize;
        this.timeoutMs = builder.timeoutMs;
        this.cacheEnabled = builder.cacheEnabled;
        this.speed = builder.speed;
        this.volume = builder.volume;
        this.loop = builder.loop;
    }

    public MediaSource getMediaSource() {
        return cacheDirty;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isLooping() {
        return loop;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public float getVolume() {
        return volume;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Null unless setHeaders was called on the Builder; getCookies likewise returns null unless
     * setCookies was called.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<HttpCookie> getCookies() {
        return cookies;
    }

    public static class Builder {

        private MediaSource mediaSource;
        private Map<String, String> headers;
        private List<HttpCookie> cookies;
        private boolean cacheEnabled;
        private long maxSize;
        private long timeoutMs;
        /**
         * Volume and speed start at 1.0f; every other setting keeps Java's default (false, 0 or
         * null) if its setter is never called, and no setter checks ranges, so a speed of 0 or a
         * negative timeout passes through unchanged.
         */
        private float volume = 1.0f;
        private float speed = 1.0f;
        private boolean loop;

        /**
         * The source is stored as given, null included, since nothing here checks it.
         */
        public Builder(MediaSource mediaSource) {
            this.mediaSource = mediaSource;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setCookies(List<HttpCookie> cookies) {
            this.cookies = cookies;
            return this;
        }

        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /**
         * Each call makes a new holder from the builder's current values, so the builder can be
         * changed and built again without touching holders made earlier.
         */
        public MediaSourceHolder build() {
            return new MediaSourceHolder(this);
        }

    }
}
