/*
 * Holds five string settings and an autoCancel flag, created only through Builder: builder()
 * returns an empty Builder, chained setters fill it, and build() copies its values into a new
 * ShareInfo that has no setters.
 */
package com.lanvovo.dashi.share.model;

public class ShareInfo {
    private String cacheDirty;
    private String imageDialog;
    private String content;
    private String LEVEL_INFO;
    private String cache;
    private boolean autoCancel;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public String getImageDialog() {
        return imageDialog;
    }

    public String getContent() {
        return content;
    }

    public String getCacheDirty() {
        return cacheDirty;
    }

    public String getCache() {
        return cache;
    }

    public String getLEVEL_INFO() {
        return LEVEL_INFO;
    }

    /**
     * Copies each Builder field once, so later setter calls on the same Builder do not affect this
     * instance and one Builder can yield several differing ShareInfo objects.
     */
    private ShareInfo(Builder builder) {
        cacheDirty = builder.cacheDirty;
        imageDialog = builder.imageDialog;
        content = builder.content;
        LEVEL_INFO = builder.LEVEL_INFO;
        cache = builder.cache;
        autoCancel = builder.autoCancel;

    }

    /**
     * Unset fields keep Java defaults, null for each string and false for autoCancel, so build()
     * on a fresh Builder gives all-null strings and autoCancel false.
     */
    public static class Builder {
        private String cacheDirty;
        private String imageDialog;
        private String content;
        private String LEVEL_INFO;
        private String cache;
        private boolean autoCancel;

        public Builder setCacheDirty(String cacheDirty) {
            this.cacheDirty = cacheDirty;
            return this;
        }

        public Builder setImageDialog(String imageDialog) {
            this.imageDialog = imageDialog;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLEVEL_INFO(String LEVEL_INFO) {
            this.LEVEL_INFO = LEVEL_INFO;
            return this;
        }

        public Builder setCache(String cache) {
            this.cache = cache;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        /**
         * No field is checked, so build() never rejects input, and each call returns a new
         * instance.
         */
        public ShareInfo build() {
            return new ShareInfo(this);
        }
    }
}
