/*
 * Holds the detail of one consultation service parsed from JSON: the service text, the teacher
 * profile, a delivery address and a status code. Apart from is_goods, no field carries
 * @SerializedName, so Gson matches each JSON key to the exact field name. That is why TeacherBean
 * keeps snake_case names such as user_type and level_image, and renaming any field changes which
 * key is read. The status predicates turn the numeric code into yes-or-no checks, and every nested
 * class implements Serializable, so the whole tree serializes with its parent.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 单独服务详情
 *
 */
@SuppressWarnings("all")
public class ConsultantInfoModel implements Serializable {
    private int id;
    /**
     * Nested objects stay null when their keys are absent, so check them before reading through
     * them, e.g. before getTeacher().getNickname().
     */
    private ServiceBean service;
    private TeacherBean teacher;
    private ConsultantInfoModel.AddressBean address;
    /**
     * Uses the same codes as ChatInfoModel.status: 1 waiting, 2 finished, 3 evaluated and 4
     * rejected. Any other value, including the default 0, matches none of the predicates below.
     */
    private int status;
    /**
     * Each class in this tree has its own serialVersionUID. Changing one breaks reading data
     * serialized with the old value.
     */
    private static final long serialVersionUID = 6242986837032364443L;

    public int getId() {
        return id;
    }

    public void setId(int mId) {
        this.id = mId;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean mService) {
        this.service = mService;
    }

    public ConsultantInfoModel.AddressBean getAddress() {
        return address;
    }

    public void setAddress(ConsultantInfoModel.AddressBean mAddress) {
        this.address = mAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int mStatus) {
        this.status = mStatus;
    }

    /**
     * waitAnswer.
     *
     * @return 是否等待回复
     */
    public boolean waitAnswer() {
        return getStatus() == 1;
    }

    /**
     * isFinish.
     *
     * @return 是否结束
     */
    public boolean isFinish() {
        return getStatus() == 2;
    }

    /**
     * isEvaluate.
     *
     * @return 是否已评价
     */
    public boolean isEvaluate() {
        return getStatus() == 3;
    }

    /**
     * 订单是否被拒绝
     *
     * @return boolean
     */
    public boolean isRejected() {
        return getStatus() == 4;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    /**
     * Has the same four fields as ChatInfoModel.AddressBean but is a separate class, so one cannot
     * be assigned to the other; copy field by field if both are needed.
     */
    public static class AddressBean implements Serializable {

        /**
         * name
         */
        private String name;

        /**
         * phone
         */
        private String phone;

        /**
         * uid
         */
        private long uid;

        /**
         * address
         */
        private String address;
        private static final long serialVersionUID = -8052820445154843039L;

        public String getName() {
            return name;
        }

        public void setName(String mName) {
            this.name = mName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String mPhone) {
            this.phone = mPhone;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long mUid) {
            this.uid = mUid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String mAddress) {
            this.address = mAddress;
        }
    }

    /**
     * Describes the service. All fields are read from JSON keys of the same name, except isGoods,
     * which is mapped from "is_goods".
     */
    public static class ServiceBean implements Serializable {

        /**
         * name
         */
        private String name;

        /**
         * detail
         */
        private String detail;

        /**
         * intro
         */
        private String intro;

        /**
         * is_goods
         */
        @SerializedName(value = "is_goods")
        private int isGoods;
        private static final long serialVersionUID = 5489999033119352027L;

        public String getName() {
            return name;
        }

        public void setName(String mName) {
            this.name = mName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String mDetail) {
            this.detail = mDetail;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String mIntro) {
            this.intro = mIntro;
        }

        /**
         * Returns the raw int from "is_goods" rather than a boolean, while ChatInfoModel reads the
         * same key as a boolean. Callers here compare against a number, and this payload must
         * carry a number for that key.
         */
        public int isGoods() {
            return isGoods;
        }

        public void setGoods(int goods) {
            isGoods = goods;
        }
    }

    /**
     * Teacher profile whose field names double as JSON keys, hence the underscores. The lists tags
     * and academic_sector are null, not empty, when their keys are missing.
     */
    public static class TeacherBean implements Serializable {
        private String uid;
        private int user_type;
        private String nickname;
        private String avatar;
        private int sex;
        private String personality_sign;
        private String introduce;
        private String year;
        private int level;
        private String level_image;
        /**
         * Held as a double, so amounts such as 0.1 are binary approximations; format the value
         * before showing it.
         */
        private double ask_money;
        private int online;
        private List<String> tags;
        private List<String> academic_sector;
        private String job_title;
        private String score;
        private int answers;
        private String background_avatar;
        private boolean monthly;
        private static final long serialVersionUID = 7367974763586588703L;

        public String getUid() {
            return uid;
        }

        /**
         * uid is a String here but a long in both AddressBean classes, so matching a teacher to an
         * address uid needs a conversion.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPersonality_sign() {
            return personality_sign;
        }

        public void setPersonality_sign(String personality_sign) {
            this.personality_sign = personality_sign;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_image() {
            return level_image;
        }

        public void setLevel_image(String level_image) {
            this.level_image = level_image;
        }

        public double getAsk_money() {
            return ask_money;
        }

        public void setAsk_money(double ask_money) {
            this.ask_money = ask_money;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        /**
         * Returns the stored list itself, so a caller that changes it also changes this object.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getAcademic_sector() {
            return academic_sector;
        }

        public void setAcademic_sector(List<String> academic_sector) {
            this.academic_sector = academic_sector;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public String getBackground_avatar() {
            return background_avatar;
        }

        public void setBackground_avatar(String background_avatar) {
            this.background_avatar = background_avatar;
        }

        public boolean isMonthly() {
            return monthly;
        }

        public void setMonthly(boolean monthly) {
            this.monthly = monthly;
        }
    }
}
