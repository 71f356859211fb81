/*
 * Describes the IM message sent when a host ends a live stream: an InfoModel summarising the
 * finished session and a list of other suggested streams as RecommendTeacherModel entries. Gson
 * fills the outer model from the info and recommend_teacher keys, then fills each nested object
 * from its own keys. It uses @SerializedName for snake_case keys and the field name otherwise.
 * Both nested types are static and Serializable, so they can go through Java serialization along
 * with the outer object. Most counts and times are held as the strings that were sent.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：主播下播发送
 */

public class IMOverLiveModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -6989982009918863828L;

    @Expose
    private InfoModel info;
    /**
     * This list is null, not empty, when recommend_teacher is missing from the JSON, so callers
     * must check it before iterating.
     */
    @SerializedName("recommend_teacher")
    @Expose
    private List<RecommendTeacherModel> recommendTeacherList;

    public InfoModel getInfo() {
        return info;
    }

    public List<RecommendTeacherModel> getRecommendTeacherList() {
        return recommendTeacherList;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public void setRecommendTeacherList(List<RecommendTeacherModel> recommendTeacherList) {
        this.recommendTeacherList = recommendTeacherList;
    }

    public static class RecommendTeacherModel implements Serializable {
        private static final long serialVersionUID = 1121451664428720404L;

        @Expose
        private String title;
        @Expose
        private String uid;
        @Expose
        private String id;
        /**
         * new_cover and cover are separate keys stored in separate fields, and nothing here falls
         * back from one to the other.
         */
        @SerializedName("new_cover")
        @Expose
        private String newCover;
        @SerializedName("live_id")
        @Expose
        private String liveId;
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;
        @Expose
        private String nickname;
        /**
         * Popularity is a String. Gson takes a JSON string as is and a JSON number as its text, so
         * callers parse it if they need arithmetic.
         */
        @Expose
        private String popularity;
        @Expose
        private String cover;
        @Expose
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getNewCover() {
            return newCover;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setNewCover(String newCover) {
            this.newCover = newCover;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Summary of the ended session: the host identity (uid, nickname, avatar), the ids of the
     * stream and its IM group, timing, audience figures, a share QR code value, a conclusion text
     * and the is_follow flag. All of it is read as sent, with no checks or conversions in this
     * class.
     */
    public static class InfoModel implements Serializable {
        private static final long serialVersionUID = -4056046252367879622L;

        @Expose
        private String title;
        @Expose
        private String uid;
        @Expose
        private String id;
        /**
         * live_id and id come from distinct keys and are stored separately; neither is derived
         * from the other.
         */
        @SerializedName("live_id")
        @Expose
        private String liveId;
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;
        @SerializedName("share_qrcode")
        @Expose
        private String shareQrcode;
        @Expose
        private String nickname;
        @Expose
        private String cover;
        /**
         * Duration, end time and real start time are independent strings from the JSON. None is
         * computed from the others here, and their format is whatever the sender uses.
         */
        @SerializedName("live_duration")
        @Expose
        private String liveDuration;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        @SerializedName("real_start_time")
        @Expose
        private String realStartTime;
        /**
         * The peak online count, popularity and follows are strings as well, so any comparison or
         * sum needs parsing first.
         */
        @SerializedName("online_num_max")
        @Expose
        private String onlineNumMax;
        @Expose
        private String popularity;
        @SerializedName("live_conclusion")
        @Expose
        private String liveConclusion;
        @Expose
        private String avatar;
        @Expose
        private String follows;

        /**
         * Read from is_follow, and left false by Gson when the key is missing. Its getter is
         * isFollow and its setter setFollow, while follows is a separate String field with its own
         * accessors.
         */
        @SerializedName("is_follow")
        @Expose
        private boolean isFollow;



        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFollows() {
            return follows;
        }

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLiveConclusion() {
            return liveConclusion;
        }

        public String getLiveDuration() {
            return liveDuration;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnlineNumMax() {
            return onlineNumMax;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public String getShareQrcode() {
            return shareQrcode;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }


        public boolean isFollow() {
            return isFollow;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public void setFollows(String follows) {
            this.follows = follows;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveConclusion(String liveConclusion) {
            this.liveConclusion = liveConclusion;
        }

        public void setLiveDuration(String liveDuration) {
            this.liveDuration = liveDuration;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnlineNumMax(String onlineNumMax) {
            this.onlineNumMax = onlineNumMax;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public void setShareQrcode(String shareQrcode) {
            this.shareQrcode = shareQrcode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
