/*
 * Holds one record parsed from JSON by Gson. Each record pairs an inviter and an invitee by uid
 * and carries each side's avatar and nickname in a shared nested bean, along with an alloy plate
 * keyword and score, a createdAt value, an id, and a tag with its type. @SerializedName maps the
 * snake_case keys to fields, while id and tag are matched by their own names. Keys absent from the
 * JSON leave fields at Java defaults: strings and the info beans can be null, and the score and
 * createdAt can be 0, so callers must check before use.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompoundRecordModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1863977040347672892L;

    @SerializedName("alloy_plate_keyword")
    private String alloyPlateKeyword;
    @SerializedName("alloy_plate_score")
    private int alloyPlateScore;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Unlike InvitedModel, id is a String here, so Gson accepts both a quoted and a bare numeric
     * JSON value for it.
     */
    private String id;
    @SerializedName("invitee_info")
    private InviteInfoBean inviteeInfo;
    @SerializedName("invitee_uid")
    private String inviteeUid;
    @SerializedName("inviter_info")
    private InviteInfoBean inviterInfo;
    @SerializedName("inviter_uid")
    private String inviterUid;
    private String tag;
    @SerializedName("tag_type")
    private String tagType;

    public String getAlloyPlateKeyword() {
        return alloyPlateKeyword;
    }

    public void setAlloyPlateKeyword(String alloyPlateKeyword) {
        this.alloyPlateKeyword = alloyPlateKeyword;
    }

    public int getAlloyPlateScore() {
        return alloyPlateScore;
    }

    public void setAlloyPlateScore(int alloyPlateScore) {
        this.alloyPlateScore = alloyPlateScore;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InviteInfoBean getInviteeInfo() {
        return inviteeInfo;
    }

    public void setInviteeInfo(InviteInfoBean inviteeInfo) {
        this.inviteeInfo = inviteeInfo;
    }

    public String getInviteeUid() {
        return inviteeUid;
    }

    public void setInviteeUid(String inviteeUid) {
        this.inviteeUid = inviteeUid;
    }

    public InviteInfoBean getInviterInfo() {
        return inviterInfo;
    }

    public void setInviterInfo(InviteInfoBean inviterInfo) {
        this.inviterInfo = inviterInfo;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    /**
     * Both inviterInfo and inviteeInfo use this shape. It must implement Serializable itself, or
     * serializing a record whose info fields are non-null would throw NotSerializableException.
     */
    public static class InviteInfoBean implements Serializable {

        private static final long serialVersionUID = -7077631591013493390L;

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
