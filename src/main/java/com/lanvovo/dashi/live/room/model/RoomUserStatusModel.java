/*
 * Holds one user's status in a live room, built from JSON by Gson through the @SerializedName
 * keys. It nests three parts: a BaseInfoBean profile under base_info, a SeatUpUserProfileModel
 * under apply_info, and an EmotionTest under emotion_test. The sit status is a plain int, and any
 * key absent from the JSON leaves its field at the Java default (null, 0 or false). The role state
 * has no JSON key annotation and is attached afterwards through setUserRoleEnum. Every class here
 * is Serializable, so an instance and its nested beans can also be written with Java
 * serialization.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;

import java.io.Serializable;

public class RoomUserStatusModel implements Serializable {
    /**
     * Fixed so that Java serialization still reads stored or passed instances after compatible
     * changes to the fields.
     */
    private static final long serialVersionUID = 9065918680708406917L;

    /**
     * Reuses the seat-up profile model, so the nested apply_info object is parsed with that
     * class's own key mapping.
     */
    @SerializedName("apply_info")
    @Expose
    private SeatUpUserProfileModel applyInfo;
    @SerializedName("base_info")
    @Expose
    private BaseInfoBean baseInfo;
    @SerializedName("emotion_test")
    @Expose
    private EmotionTest emotionTest;
    /**
     * Kept as a raw int. No code here maps its values, so callers must interpret them, and the
     * value is 0 when the key is missing.
     */
    @SerializedName("sit_status")
    @Expose
    private int sitStatus;
    @Expose
    private String uid;
    private UserRoleState mUserRoleType;

    public SeatUpUserProfileModel getApplyInfo() {
        return applyInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public EmotionTest getEmotionTest() {
        return emotionTest;
    }

    public int getSitStatus() {
        return sitStatus;
    }

    public String getUid() {
        return uid;
    }

    public void setApplyInfo(SeatUpUserProfileModel applyInfo) {
        this.applyInfo = applyInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setEmotionTest(EmotionTest emotionTest) {
        this.emotionTest = emotionTest;
    }

    public void setSitStatus(int sitStatus) {
        this.sitStatus = sitStatus;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Delegates to the stored UserRoleState. setUserRoleEnum must run first; otherwise
     * mUserRoleType is null and this call throws NullPointerException.
     */
    public UserRoleEnum getUserRoleEnum() {
        return mUserRoleType.getRole();
    }

    /**
     * The name says enum, but it takes the state object. getUserRoleEnum later derives the enum
     * from that object.
     */
    public void setUserRoleEnum(UserRoleState userRoleType) {
        mUserRoleType = userRoleType;
    }

    /**
     * Profile block under base_info. Counts such as fans, care, exp, like and integral arrive as
     * strings, not numbers, so any arithmetic needs parsing by the caller.
     */
    public static class BaseInfoBean implements Serializable{
        private static final long serialVersionUID = 6178628882499821943L;
        @Expose
        private String avatar;
        @Expose
        private String nickname;
        @Expose
        private String fans;
        @Expose
        private String care;
        @Expose
        private String exp;
        @Expose
        private String like;
        @Expose
        private String integral;
        @Expose
        private int sex;
        private String point;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("level_image")
        @Expose
        private String levelImage;
        @SerializedName("is_follow")
        @Expose
        private boolean isFollow;
        @SerializedName("is_follow_user")
        @Expose
        private boolean isFollowUser;
        @SerializedName("is_group_forbid")
        @Expose
        private boolean isGroupForbid;
        @SerializedName("reward_week_position")
        @Expose
        private int rewardWeekPosition;
        @SerializedName("user_type")
        @Expose
        private int userType;
        @SerializedName("is_room_manager")
        @Expose
        private boolean isRoomManager;
        @SerializedName("is_mystery_card")
        private int isMysteryCard;
        @SerializedName("is_free_reward_gift")
        @Expose
        private boolean isFreeRewardGift;
        private boolean isPayCall;

        @SerializedName("frame_image")
        @Expose
        private String frameImage;


        public String getAvatar() {
            return avatar;
        }

        public String getCare() {
            return care;
        }

        public String getExp() {
            return exp;
        }

        public String getFans() {
            return fans;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIsMysteryCard() {
            return isMysteryCard;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public String getLike() {
            return like;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }

        public int getRewardWeekPosition() {
            return rewardWeekPosition;
        }

        public int getSex() {
            return sex;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isFollowUser() {
            return isFollowUser;
        }

        public boolean isFreeRewardGift() {
            return isFreeRewardGift;
        }

        public boolean isGroupForbid() {
            return isGroupForbid;
        }

        public boolean isPayCall() {
            return isPayCall;
        }

        public boolean isRoomManager() {
            return isRoomManager;
        }

        /**
         * True only when isMysteryCard equals exactly 1. For example, 0 or 2 both give false, and
         * so does a missing key, since the field then defaults to 0.
         */
        public boolean isSecret() {
            return isMysteryCard == 1;
        }

        /**
         * Compares userType with 2 only. A missing user_type leaves 0, which gives false.
         */
        public boolean isTeacherType() {
            return userType == 2;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCare(String care) {
            this.care = care;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        /**
         * Unlike the other setters, this one returns the bean itself, so a caller can chain it
         * with further calls on the same object.
         */
        public BaseInfoBean setFrameImage(String frameImage) {
            this.frameImage = frameImage;
            return this;
        }

        public void setGroupForbid(boolean groupForbid) {
            isGroupForbid = groupForbid;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIsMysteryCard(int isMysteryCard) {
            this.isMysteryCard = isMysteryCard;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPayCall(boolean payCall) {
            isPayCall = payCall;
        }

        public void setRoomManager(boolean roomManager) {
            isRoomManager = roomManager;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    public static class EmotionTest implements Serializable{
        private static final long serialVersionUID = -7001811352023474875L;

        @SerializedName("id")
        private String id;
        @SerializedName("images")
        private String images;
        @SerializedName("result")
        private String result;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getResult() {
            return result;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
