/*
 * Describes a user's profile decoration as Gson binds it from JSON: nickname, uid, avatar, frame
 * image, bubble images, an enter_svga_url link and a mystery-card value. The bubble's per-position
 * pieces are held in a nested BubblesDecorativedModel. Every field is @Expose-annotated and named
 * by its snake_case key. Getters and setters only store and return values; nothing is derived or
 * checked.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserFrameImageModel implements Serializable {

    private static final long serialVersionUID = 5243009919680939746L;
    @Expose
    @SerializedName("android_bubbles_image")
    private String androidBubblesImage;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * Gson builds this from the "bubbles_decoratived" JSON object and leaves it null when the key
     * is missing or null, so callers of getBubblesDecoratived must handle null.
     */
    @Expose
    @SerializedName("bubbles_decoratived")
    private BubblesDecorativedModel bubblesDecoratived;
    @Expose
    @SerializedName("bubbles_image")
    private String bubblesImage;
    @Expose
    @SerializedName("enter_svga_url")
    private String enterSvgaUrl;
    @Expose
    @SerializedName("frame_image")
    private String frameImage;
    /**
     * Kept as the raw int from JSON, defaulting to 0 when absent; unlike
     * UserFrameImageModels.getIsSelected, no conversion to boolean is done here.
     */
    @Expose
    @SerializedName("is_mystery_card")
    private int isMysteryCard;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * Numeric here, while UserFrameImageModels stores uid as a String; a JSON uid that is not a
     * number makes Gson fail when parsing into this field.
     */
    @Expose
    @SerializedName("uid")
    private long uid;

    public String getAndroidBubblesImage() {
        return androidBubblesImage;
    }


    public String getAvatar() {
        return avatar;
    }

    public BubblesDecorativedModel getBubblesDecoratived() {
        return bubblesDecoratived;
    }


    public String getBubblesImage() {
        return bubblesImage;
    }


    public String getEnterSvgaUrl() {
        return enterSvgaUrl;
    }


    public String getFrameImage() {
        return frameImage;
    }


    public int getIsMysteryCard() {
        return isMysteryCard;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public void setAndroidBubblesImage(String androidBubblesImage) {
        this.androidBubblesImage = androidBubblesImage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBubblesDecoratived(BubblesDecorativedModel bubblesDecoratived) {
        this.bubblesDecoratived = bubblesDecoratived;
    }

    public void setBubblesImage(String bubblesImage) {
        this.bubblesImage = bubblesImage;
    }

    public void setEnterSvgaUrl(String enterSvgaUrl) {
        this.enterSvgaUrl = enterSvgaUrl;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setIsMysteryCard(int isMysteryCard) {
        this.isMysteryCard = isMysteryCard;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
