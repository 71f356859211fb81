/*
 * Describes an image message as a local file path plus up to three remote variants, large,
 * original and thumb. Each variant is an ImageInfo holding size, height, width, url and uuid. No
 * field carries Gson annotations, so any JSON mapping uses the field names as written.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * IM 图片模型
 */
public class IMImageModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -2155542708632309436L;
    private ImageInfo large;
    private String localPath;
    private ImageInfo original;
    private ImageInfo thumb;

    public IMImageModel() {
    }

    /**
     * Fills only localPath; large, original and thumb stay null until their setters run, so
     * readers must null-check them.
     */
    public IMImageModel(String localPath) {
        this.localPath = localPath;
    }

    public ImageInfo getLarge() {
        return large;
    }

    public String getLocalPath() {
        return localPath;
    }

    public ImageInfo getOriginal() {
        return original;
    }

    public ImageInfo getThumb() {
        return thumb;
    }

    public void setLarge(ImageInfo large) {
        this.large = large;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOriginal(ImageInfo original) {
        this.original = original;
    }

    public void setThumb(ImageInfo thumb) {
        this.thumb = thumb;
    }

    /**
     * Must implement Serializable because IMImageModel is serialized together with its ImageInfo
     * fields, and a non-serializable field value makes Java serialization throw
     * NotSerializableException.
     */
    public static class ImageInfo implements Serializable {

        private static final long serialVersionUID = -6027953704081205206L;
        /**
         * Height, size and width are longs that stay 0 when never set.
         */
        private long height;
        private long size;
        private String url;
        private String uuid;
        private long width;

        public long getHeight() {
            return height;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public long getWidth() {
            return width;
        }

        public void setHeight(long height) {
            this.height = height;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWidth(long width) {
            this.width = width;
        }
    }
}
