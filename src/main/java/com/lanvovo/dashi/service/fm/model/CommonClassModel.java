/*
 * Carries one item parsed from JSON by Gson. Each JSON-backed field is bound to the snake_case key
 * named in its @SerializedName, and the teacher, coupon and community objects go into static
 * nested beans. Values stay in the form the JSON gives them: prices and most timestamps are
 * Strings, flags such as is_start are ints, and no accessor converts or checks anything. Three
 * unannotated fields, skipBottomMargin, commonClassModels and isVerticalLayout, let a caller
 * attach layout hints and a nested list of further models to an item. clone makes a shallow
 * field-by-field copy, so copies share the nested objects and lists with the original.
 */
package com.lanvovo.dashi.service.fm.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable allows Java serialization of the item with its nested beans. Cloneable is what lets
 * Object.clone in clone() copy this instance instead of throwing.
 */
public class CommonClassModel implements Serializable, Cloneable {
    /**
     * Stream version for Java serialization; a different value makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -1193611246860768036L;
    /**
     * Every JSON-backed field names its key explicitly, so renaming a Java field leaves the JSON
     * mapping intact, while editing a key string changes which JSON value it reads.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("title")
    private String title;
    @SerializedName("level")
    private int level;
    @SerializedName("cover")
    private String cover;
    @SerializedName("cover_h")
    private String coverH;
    @SerializedName("start_at")
    private String startAt;
    @SerializedName("real_start_at")
    private String realStartAt;
    @SerializedName("end_at")
    private String endAt;
    /**
     * Money amounts are Strings copied from the JSON as given; nothing in this class parses,
     * rounds or compares them.
     */
    @SerializedName("price")
    private String price;
    /**
     * needNum is a String while the neighbouring counts are ints. Gson fills each int from a JSON
     * number or numeric string, and a value it cannot read as an int makes parsing throw.
     */
    @SerializedName("need_num")
    private String needNum;
    /**
     * A missing or null key leaves an int field at 0 and a String, list or object field at null.
     */
    @SerializedName("exercise_num")
    private int exerciseNum;
    @SerializedName("virtual_num")
    private int virtualNum;
    @SerializedName("real_num")
    private int realNum;
    @SerializedName("fill_num")
    private int fillNum;
    @SerializedName("status")
    private int status;
    @SerializedName("sort")
    private int sort;
    /**
     * Flag kept as an int, not a boolean; the getter hands back the raw number unchanged, so
     * callers compare against whatever codes the JSON uses.
     */
    @SerializedName("is_limited_discount")
    private int isLimitedDiscount;
    @SerializedName("limited_discount_price")
    private String limitedDiscountPrice;
    /**
     * The limited-discount bounds are ints, while startAt, endAt and the other timestamps are
     * Strings, so the two kinds of time value cannot be compared without converting one of them.
     */
    @SerializedName("limited_discount_start_at")
    private int limitedDiscountStartAt;
    @SerializedName("limited_discount_end_at")
    private int limitedDiscountEndAt;
    @SerializedName("final_price")
    private String finalPrice;
    @SerializedName("is_start")
    private int isStart;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("coupons")
    private String coupons;
    @SerializedName("question_num")
    private int questionNum;
    @SerializedName("exercise_info_url")
    private String exerciseInfoUrl;
    @SerializedName("info_url")
    private String infoUrl;
    /**
     * coupon (a CouponBean object) and coupons (a String) come from separate keys; neither fills
     * or updates the other.
     */
    @SerializedName("coupon")
    private CouponBean coupon;

    @SerializedName("announcement")
    private String announcement;
    @SerializedName("all_message_url")
    private String allMessageUrl;
    @SerializedName("teacher_message_url")
    private String teacherMessageUrl;

    /**
     * Stays null when the key is absent; Gson creates the list only from a JSON array.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("teacher")
    private TeacherBean teacher;
    @SerializedName("community")
    private Community community;

    private boolean skipBottomMargin;
    /**
     * Holds further CommonClassModel items under this one, so one model can carry a group of
     * models. Java serialization walks this list recursively and writes an object already seen as
     * a back-reference rather than a second copy.
     */
    private List<CommonClassModel> commonClassModels;
    /**
     * The field is isVerticalLayout but its setter is setVerticalLayout. Gson maps the field name,
     * so the JSON key it would use is "isVerticalLayout".
     */
    private boolean isVerticalLayout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverH() {
        return coverH;
    }

    public void setCoverH(String coverH) {
        this.coverH = coverH;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getRealStartAt() {
        return realStartAt;
    }

    public void setRealStartAt(String realStartAt) {
        this.realStartAt = realStartAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNeedNum() {
        return needNum;
    }

    public void setNeedNum(String needNum) {
        this.needNum = needNum;
    }

    public int getExerciseNum() {
        return exerciseNum;
    }

    public void setExerciseNum(int exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public int getFillNum() {
        return fillNum;
    }

    public void setFillNum(int fillNum) {
        this.fillNum = fillNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsLimitedDiscount() {
        return isLimitedDiscount;
    }

    public void setIsLimitedDiscount(int isLimitedDiscount) {
        this.isLimitedDiscount = isLimitedDiscount;
    }

    public String getLimitedDiscountPrice() {
        return limitedDiscountPrice;
    }

    public void setLimitedDiscountPrice(String limitedDiscountPrice) {
        this.limitedDiscountPrice = limitedDiscountPrice;
    }

    public int getLimitedDiscountStartAt() {
        return limitedDiscountStartAt;
    }

    public void setLimitedDiscountStartAt(int limitedDiscountStartAt) {
        this.limitedDiscountStartAt = limitedDiscountStartAt;
    }

    public int getLimitedDiscountEndAt() {
        return limitedDiscountEndAt;
    }

    public void setLimitedDiscountEndAt(int limitedDiscountEndAt) {
        this.limitedDiscountEndAt = limitedDiscountEndAt;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getExerciseInfoUrl() {
        return exerciseInfoUrl;
    }

    public void setExerciseInfoUrl(String exerciseInfoUrl) {
        this.exerciseInfoUrl = exerciseInfoUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public String getAllMessageUrl() {
        return allMessageUrl;
    }

    public void setAllMessageUrl(String allMessageUrl) {
        this.allMessageUrl = allMessageUrl;
    }

    public String getTeacherMessageUrl() {
        return teacherMessageUrl;
    }

    public void setTeacherMessageUrl(String teacherMessageUrl) {
        this.teacherMessageUrl = teacherMessageUrl;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this model
     * and in any clone that shares the list.
     */
    public List<CommonClassModel> getCommonClassModels() {
        return commonClassModels;
    }

    public void setCommonClassModels(List<CommonClassModel> commonClassModels) {
        this.commonClassModels = commonClassModels;
    }

    public boolean isSkipBottomMargin() {
        return skipBottomMargin;
    }

    public void setSkipBottomMargin(boolean skipBottomMargin) {
        this.skipBottomMargin = skipBottomMargin;
    }

    public boolean isVerticalLayout() {
        return isVerticalLayout;
    }

    public void setVerticalLayout(boolean verticalLayout) {
        isVerticalLayout = verticalLayout;
    }

    /**
     * Static nested, so unlike an inner class it holds no reference to an enclosing
     * CommonClassModel and can be created and serialized on its own.
     */
    public static class TeacherBean implements Serializable{
        private static final long serialVersionUID = 782406628528793961L;
        @SerializedName("uid")
        private String uid;

        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
    }

    /**
     * Both amounts stay Strings read from the "coupon_amount" and "mininum" keys; nothing here
     * turns them into numbers.
     */
    public static class CouponBean implements Serializable{
        private static final long serialVersionUID = 6158199037436241995L;
        @SerializedName("coupon_amount")
        private String couponAmount;
        @SerializedName("mininum")
        private String mininum;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getMininum() {
            return mininum;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }
    }

    /**
     * Static like the other beans; id and imGroupId come from separate keys and are stored
     * independently.
     */
    public static class Community implements Serializable{
        private static final long serialVersionUID = 1076179608545729751L;
        @SerializedName("id")
        private String id;
        @SerializedName("im_group_id")
        private String imGroupId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: int fields are duplicated and String references are shared, which is
        // harmless since Strings are immutable. tags, commonClassModels, teacher, coupon and
        // community are shared objects, though, so adding to the clone's tags list also changes
        // the original's.
        return super.clone();
    }

}
