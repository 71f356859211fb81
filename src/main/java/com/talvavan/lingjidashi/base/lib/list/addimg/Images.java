/*
 * Holds one image's ids, full-size URL and thumbnail URL and size, mapped to JSON through Gson
 * annotations. It implements Serializable so instances can be passed whole wherever Java
 * serialization is used.
 */
package com.talvavan.lingjidashi.base.lib.list.addimg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 注明：base 模块图片数据
 */
public class Images implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields change.
     */
    private static final long serialVersionUID = -1813369148391127882L;

    /**
     * 图片文件ID
     **/
    @Expose
    @SerializedName(value = "image_id", alternate = {"id"})
    private String imageId;

    /**
     * 服务器资源id
     **/
    @Expose
    @SerializedName("res_id")
    private String resId;

    /**
     * 图片原图URL
     **/
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * 图片缩放图URL
     **/
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("thumb_width")
    private int thumbWidth;

    @SerializedName("thumb_height")
    private int thumbHeight;

    public String getImageId() {
        return this.imageId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getResId() {
        return this.resId;
    }

    public int getThumbHeight() {
        return this.thumbHeight;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public int getThumbWidth() {
        return this.thumbWidth;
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

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    @Override
    public String toString() {
        // The thumbnail width and height are left out of this text.
        return "Images{" +
                "imageId='" + imageId + '\'' +
                ", resId='" + resId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                '}';
    }

    /**
     * The thumbnail width and height stay at 0 unless set afterwards.
     */
    public Images(String imageId, String resId, String imageUrl, String thumbUrl) {
        this.imageId = imageId;
        this.resId = resId;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    /**
     * No-argument constructor; Gson uses it when building instances from JSON, and fields missing
     * from the JSON keep their defaults.
     */
    public Images() {
    }
}
