/*
 * Serializable Gson model for an image upload result, binding image_id, res_id, image_url and
 * thumb_url to four string fields with getters, setters and a debug toString.
 */
package com.lanvovo.dashi.service.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Comment 图片上传
 */
public class UploadImageModel implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = -832376059218855115L;
    /**
     * 远程地址标识
     */
    @SerializedName("image_id")
    private String imageId;
    /**
     * 资源ID
     */
    @SerializedName("res_id")
    private String resId;
    /**
     * 远程地址
     */
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * 缩略图地址
     */
    @SerializedName("thumb_url")
    private String thumbUrl;

    /**
     * Fields hold whatever the response carried; no URL check, trimming or null replacement
     * happens here.
     */
    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResId() {
        return resId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Prints all four fields on one line; a field Gson left unset shows as null inside the quotes,
     * for example thumbUrl='null'.
     */
    @Override
    public String toString() {
        return "UploadImageModel{" + "imageId='" + imageId + '\'' + ", resId='" + resId + '\'' + ", imageUrl='" + imageUrl + '\'' + ", thumbUrl='" + thumbUrl + '\'' + '}';
    }
}
