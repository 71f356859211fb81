/*
 * A value object for share content (title, text, url, image url, path and a cache flag). Its only
 * constructor is private, so instances come from builder(). The Builder's setters collect values
 * and return the Builder for chaining, then build() copies them into a new ShareParams that
 * exposes getters only.
 */
package com.lanvovo.dashi.share;

/**
 * <p>Deifn: 分享参数模型</p>
 */
public class ShareParams {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String path;
    private boolean cacheEnabled;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Copies every Builder field when the object is built, so later setter calls on the same
     * Builder leave an instance that is already built unchanged.
     */
    private ShareParams(Builder builder) {
        title = builder.title;
        text = builder.text;
        url = builder.url;
        imageUrl = builder.imageUrl;
        path = builder.path;
        cacheEnabled = builder.cacheEnabled;
    }

    public static class Builder {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String path;
        private boolean cacheEnabled;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        /**
         * No validation happens here. Calling build() without any setter gives null for every
         * string and false for cacheEnabled. Each call returns a new instance, so one Builder can
         * produce several snapshots.
         */
        public ShareParams build() {
            return new ShareParams(this);
        }
    }
}
