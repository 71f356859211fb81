/*
 * Models one answerer in a service area listing as Gson decodes it, with nested beans for the
 * discount, the live room and the answerer's profile. Most fields use snake_case names that Gson
 * matches to JSON keys directly, while the camelCase ones rely on @SerializedName, so renaming a
 * snake_case field changes the key it reads. Flags come in mixed forms: the top-level online is a
 * boolean, TeacherBean.online is an int that isOnline reduces to a boolean, and is_free_chat,
 * voc_status and live_status stay raw ints. All four classes implement Serializable, so every
 * object reachable from an instance goes through Java serialization with it.
 */
package com.lanvovo.dashi.answer.category.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceAreaTeacherModel implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it breaks reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1716935995136239145L;

    /**
     * answer_id is a String here, while service_id and sort are ints; a non-numeric string under
     * service_id or sort makes Gson throw JsonSyntaxException.
     */
    private String answer_id;
    /**
     * discount is a nested object here, not the float used by CategoryItem, and it stays null when
     * the key is absent.
     */
    private DiscountBean discount;
    private int is_free_chat;
    private int service_id;
    private int sort;
    private String original_money;
    /**
     * 直播状态
     */
    @SerializedName("live_status")
    private int liveStatus;
    /**
     * 是否在线
     */
    private boolean online;
    /**
     * price, score and service_score are kept as strings, so any arithmetic or comparison needs
     * parsing by the caller.
     */
    private String price;
    private String score;
    private String service_score;
    private TeacherBean teacher;
    /**
     * voc_status is mapped to vocStatus and exposed through isVocStatus, which returns the raw int
     * rather than a boolean.
     */
    @SerializedName("voc_status")
    private int vocStatus;
    /**
     * year is a String, matching CategoryItem.year and TeacherBean.year.
     */
    private String year;
    /**
     * 直播间信息
     */
    @SerializedName("live_room_info")
    private LiveRoomInfoBean liveRoomInfo;

    public String getAnswer_id() {
        return answer_id;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    /**
     * Raw is_free_chat value; unlike CategoryItem, this class offers no boolean helper, so callers
     * compare it themselves.
     */
    public int getIs_free_chat() {
        return is_free_chat;
    }

    /**
     * liveRoomInfo is read from live_room_info and is null when the JSON has no such object.
     */
    public LiveRoomInfoBean getLiveRoomInfo() {
        return liveRoomInfo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getOriginal_money() {
        return original_money;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public int getService_id() {
        return service_id;
    }

    public String getService_score() {
        return service_score;
    }

    public int getSort() {
        return sort;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public String getYear() {
        return year;
    }

    /**
     * The top-level online is a plain boolean, independent of TeacherBean's int online; the two
     * can disagree if the server sends different values.
     */
    public boolean isOnline() {
        return online;
    }

    /**
     * Returns the raw voc_status integer despite the is prefix; a missing key leaves 0.
     */
    public int isVocStatus() {
        return vocStatus;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    public void setIs_free_chat(int is_free_chat) {
        this.is_free_chat = is_free_chat;
    }

    public void setLiveRoomInfo(LiveRoomInfoBean liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOriginal_money(String original_money) {
        this.original_money = original_money;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Discount attached to the answerer. amount, discount and teacherSettle arrive as strings
     * while cost and id are ints, and the JSON key teacher_settle maps to teacherSettle.
     */
    public static class DiscountBean implements Serializable {
        private static final long serialVersionUID = 5634551143611239238L;
        private String activity;
        private String amount;
        private int cost;
        private String discount;
        private int id;
        @SerializedName("teacher_settle")
        private String teacherSettle;

        public String getActivity() {
            return activity;
        }

        public String getAmount() {
            return amount;
        }

        public int getCost() {
            return cost;
        }

        public String getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getTeacherSettle() {
            return teacherSettle;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTeacherSettle(String teacherSettle) {
            this.teacherSettle = teacherSettle;
        }
    }

    /**
     * Live room the answerer is in. The outer liveStatus is separate from status here, and uid is
     * a long while TeacherBean.uid is a String.
     */
    public static class LiveRoomInfoBean implements Serializable {
        private static final long serialVersionUID = -7622258681550170880L;
        private String id;
        /**
         * im群id
         */
        @SerializedName("im_group_id")
        private String imGroupId;
        /**
         * 是否是视频
         */
        @SerializedName("is_video")
        private int isVideo;
        /**
         * 直播id
         */
        @SerializedName("live_id")
        private String liveId;
        /**
         * 在线人数
         */
        @SerializedName("online_num")
        private int onlineNum;
        private int status;
        private String title;
        /**
         * 用户id
         */
        private long uid;

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        /**
         * Raw is_video int; no boolean helper converts it.
         */
        public int getIsVideo() {
            return isVideo;
        }

        public String getLiveId() {
            return liveId;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUid() {
            return uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }

    /**
     * Answerer profile with snake_case fields matched by name. It declares no serialVersionUID, so
     * Java derives one from the class shape, and any field change alters it, breaking
     * deserialization of earlier streams.
     */
    public static class TeacherBean implements Serializable {
        private int answers;
        /**
         * ask_money is a double, unlike the string price fields on the outer object.
         */
        private double ask_money;
        private String avatar;
        private String background_avatar;
        private String introduce;
        private String job_title;
        private int level;
        private String level_image;
        private String nickname;
        /**
         * online is an int here; isOnline and setOnline work on this raw value.
         */
        private int online;
        private String personality_sign;
        private String score;
        private int sex;
        private boolean monthly;
        /**
         * tags stays null when the key is absent, so getTags may return null.
         */
        private List<String> tags;
        private String uid;
        private int user_type;
        private String year;

        public int getAnswers() {
            return answers;
        }

        public double getAsk_money() {
            return ask_money;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground_avatar() {
            return background_avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getJob_title() {
            return job_title;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_image() {
            return level_image;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getPersonality_sign() {
            return personality_sign;
        }

        public String getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getYear() {
            return year;
        }

        /**
         * monthly is a plain boolean read from the monthly key; an absent key means false.
         */
        public boolean isMonthly() {
            return monthly;
        }

        /**
         * Only 1 means online: 1 gives true, 0 or 2 give false, and a missing key leaves 0 and so
         * false.
         */
        public boolean isOnline() {
            return online == 1;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setAsk_money(double ask_money) {
            this.ask_money = ask_money;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground_avatar(String background_avatar) {
            this.background_avatar = background_avatar;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_image(String level_image) {
            this.level_image = level_image;
        }

        public void setMonthly(boolean monthly) {
            this.monthly = monthly;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Takes the raw int, so passing 1 is what makes isOnline return true.
         */
        public void setOnline(int online) {
            this.online = online;
        }

        public void setPersonality_sign(String personality_sign) {
            this.personality_sign = personality_sign;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
