/*
 * Describes an image chat message. The constructor sets msgType to the IMAGE code and records the
 * full image URL, a thumbnail URL, a tag that identifies the image and the thumbnail's pixel size.
 * Gson writes each of these under its snake_case key.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

public class ImageMsgContent extends BaseMsgContent {
    /**
     * img_url : http://com.html
     */

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("thumb_url")
    @Expose
    private String thumbUrl;
    /**
     * 图片唯一标识
     */
    @SerializedName("image_tag")
    private String imageTag;

    /**
     * 缩略图宽度
     */
    @SerializedName("thumb_width")
    private int thumbWidth;

    /**
     * 缩略图高度
     */
    @SerializedName("thumb_height")
    private int thumbHeight;


    private static final long serialVersionUID = 3305093902327915583L;

    public ImageMsgContent(String imgUrl, String thumbUrl, String imageTag, int thumbWidth,int thumbHeight) {
        this.msgType = MsgType.IMAGE.getCode();
        this.imgUrl = imgUrl;
        this.thumbUrl = thumbUrl;
        this.imageTag = imageTag;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    public String getImageTag() {
        return imageTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getThumbUrl() {

        return thumbUrl;
    }


    public void setImageTag(String imageTag) {
        this.imageTag = imageTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Prints imgUrl only, so logged values never show the thumbnail, tag or size.
     */
    @Override
    public String toString() {
        return "ImageMsgContent{" +
                "imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
