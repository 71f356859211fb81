/*
 * Describes an image message: the full image address, a thumbnail address with its pixel size, and
 * a tag, all mapped from JSON keys by Gson.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageMsg implements Serializable {
    private static final long serialVersionUID = 3973184735040668249L;

    /**
     * Thumbnail sizes are ints and stay 0 when the payload omits them.
     */
    @SerializedName("thumb_width")
    private int thumbWidth;
    @SerializedName("thumb_height")
    private int thumbHeight;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("image_tag")
    private String imageTag;

    public String getImageTag() {
        return imageTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setImageTag(String imageTag) {
        this.imageTag = imageTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public ImageMsg() {
    }

    /**
     * Sets only the image address; thumbnail width and height stay 0 and the other strings stay
     * null.
     */
    public ImageMsg(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Prints only imgUrl, so log output leaves out thumbnail size, thumbnail address and tag.
        return "ImageMsg{" +
                "imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
