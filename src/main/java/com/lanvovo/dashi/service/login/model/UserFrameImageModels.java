/*
 * Models one frame entry as Gson binds it: ids, creation and expiry values, an expiry tip, a
 * range, a uid and the nested avatar_frame object whose content holds the frame string. Unlike the
 * sibling models, no field here carries @Expose, so it is bound only when Gson is not restricted
 * to exposed fields. isSelected arrives as an int and is exposed as a boolean, and isDefault has
 * no JSON key name of its own.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserFrameImageModels implements Serializable {

    private static final long serialVersionUID = -6710436683119226543L;

    @SerializedName("avatar_frame")
    private AvatarFrameModel avatarFrame;
    @SerializedName("avatar_frame_id")
    private String avatarFrameId;
    @SerializedName("bubble_id")
    private String bubbleId;
    /**
     * Stored as received; a missing key leaves 0, and no unit or conversion is applied anywhere
     * here.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("expired_at")
    private long expiredAt;
    @SerializedName("expired_tip")
    private String expiredTip;
    @SerializedName("id")
    private int id;
    private boolean isDefault;
    @SerializedName("is_selected")
    private int isSelected;
    @SerializedName("range")
    private int range;
    @SerializedName("uid")
    private String uid;

    public AvatarFrameModel getAvatarFrame() {
        return avatarFrame;
    }

    public String getAvatarFrameId() {
        return avatarFrameId;
    }

    public String getBubbleId() {
        return bubbleId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getExpiredTip() {
        return expiredTip;
    }

    public int getId() {
        return id;
    }


    /**
     * True only when the stored int is exactly 1: a value of 1 gives true, while 0, 2 or a missing
     * key (default 0) give false.
     */
    public boolean getIsSelected() {
        return isSelected == 1;
    }

    public int getRange() {
        return range;
    }

    public String getUid() {
        return uid;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAvatarFrame(AvatarFrameModel avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setAvatarFrameId(String avatarFrameId) {
        this.avatarFrameId = avatarFrameId;
    }

    public void setBubbleId(String bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setExpiredTip(String expiredTip) {
        this.expiredTip = expiredTip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Nested type for the avatar_frame JSON object, whose content in turn wraps the frame value.
     * Reaching that value takes getAvatarFrame().getContent().getFrame(), and any step can be null
     * when the JSON omits it.
     */
    public static class AvatarFrameModel implements Serializable {

        private static final long serialVersionUID = 5287649230000371531L;

        @SerializedName("content")
        private ContentModel content;
        @SerializedName("id")
        private String id;

        public ContentModel getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setContent(ContentModel content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class ContentModel implements Serializable {

            private static final long serialVersionUID = 2399156498412046992L;

            @SerializedName("frame")
            private String frame;

            public String getFrame() {
                return frame;
            }

            public void setFrame(String frame) {
                this.frame = frame;
            }
        }
    }

}
