/*
 * Describes a video message with a local path, a path, a cover, three remote variants large,
 * original and thumb as VideoInfo, and a reference to a Tencent IM SDK TIMVideoElem. The class
 * only stores these values. Nothing keeps the SDK element and the plain fields in step, so code
 * that changes one must update the other itself.
 */
package com.lanvovo.dashi.livestream.model;

import com.tencent.imsdk.TIMVideoElem;

import java.io.Serializable;

/**
 * IM 视频模型
 */
public class IMLVideoModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -6887475020804184105L;
    private String cover;
    private VideoInfo large;
    private String localPath;
    private VideoInfo original;
    private String path;
    private VideoInfo thumb;
    /**
     * The setter stores the reference it is given and the getter returns that same SDK object, so
     * changes through it are seen by every holder of this model.
     */
    private TIMVideoElem timVideoElem;

    public IMLVideoModel() {
    }

    /**
     * Sets only localPath; cover, path, the VideoInfo variants and timVideoElem stay null until
     * their setters run.
     */
    public IMLVideoModel(String localPath) {
        this.localPath = localPath;
    }

    public String getCover() {
        return cover;
    }

    public VideoInfo getLarge() {
        return large;
    }

    public String getLocalPath() {
        return localPath;
    }

    public VideoInfo getOriginal() {
        return original;
    }

    public String getPath() {
        return path;
    }

    public VideoInfo getThumb() {
        return thumb;
    }

    public TIMVideoElem getTimVideoElem() {
        return timVideoElem;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLarge(VideoInfo large) {
        this.large = large;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOriginal(VideoInfo original) {
        this.original = original;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(VideoInfo thumb) {
        this.thumb = thumb;
    }

    public void setTimVideoElem(TIMVideoElem timVideoElem) {
        this.timVideoElem = timVideoElem;
    }

    /**
     * Same shape as IMImageModel.ImageInfo but a separate type, so neither can be passed where the
     * other is expected. It implements Serializable so the outer model can be serialized with it.
     */
    public static class VideoInfo implements Serializable {
        private static final long serialVersionUID = 3746742892985050854L;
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
