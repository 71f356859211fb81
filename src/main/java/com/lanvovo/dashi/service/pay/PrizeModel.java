/*
 * Describes one prize or coupon from a list response: its validity window, minimum amount, name,
 * range and type codes, value, and an optional teacher. Two derived checks read the codes:
 * isHighService tests range 4 and isTeaCoupon tests type 5.
 */
package com.lanvovo.dashi.service.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @des 奖品列表
 */
public class PrizeModel implements Serializable {
    private static final long serialVersionUID = -8426471221611952775L;
    /**
     * 开始时间
     */
    @SerializedName(value = "begin_time")
    private long beginTime;

    /**
     * 结束时间
     */
    @SerializedName(value = "end_time")
    private long endTime;

    /**
     * 使用事项
     */
    private boolean isExpand;

    /**
     * 是否将过期
     */
    @SerializedName(value = "is_will_expired")
    private boolean isWillExpired;

    /**
     * 最小支持金额
     */
    private String mininum;

    /**
     * 名字
     */
    private String name;

    /**
     * 范围 1.所有老师，2指定老师老师咨询服务可用，3.指定老师花星可用，4.指定老师老师开放问答
     */
    private int range;

    /**
     * 获奖的范围
     */
    @SerializedName(value = "range_desc")
    private String rangeDesc;

    /**
     * 老师信息
     */
    @SerializedName(value = "teacher")
    private TeacherModel teacher;

    /**
     * 类型 1.代金券，2.老师代金券，3.折扣券，4.老师折扣券，5.老师星币券 (抽奖接口人生进阶的服务，不会返回5),6服务券(只针对新人)
     */
    private int type;

    /**
     * 代金券的值
     */
    @SerializedName(value = "value", alternate = {"amount"})
    private String value;

    /**
     * The beginTime and endTime fields are raw longs, 0 means the key was missing, and nothing
     * here checks that begin comes before end.
     */
    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * The minimum, like value, is a String, so callers must parse it before comparing and handle
     * null or non-numeric text there.
     */
    public String getMininum() {
        return mininum;
    }

    public String getName() {
        return name;
    }

    public int getRange() {
        return range;
    }

    public String getRangeDesc() {
        return rangeDesc;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public int getType() {
        return type;
    }

    /**
     * Gson fills this from the value key, or from amount when only that key is present; if both
     * appear, the one read last wins.
     */
    public String getValue() {
        return value;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * By the field's note, range 4 is a given teacher's open Q&A, and any other range returns
     * false, including 0 when range is missing.
     */
    public boolean isHighService() {
        return getRange() == 4;
    }

    /**
     * Type 5 is the teacher star-coin coupon in the type note, which says draw results do not
     * carry it.
     */
    public boolean isTeaCoupon() {
        return getType() == 5;
    }

    /**
     * A flag sent by the server, not worked out from endTime here.
     */
    public boolean isWillExpired() {
        return isWillExpired;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setRangeDesc(String rangeDesc) {
        this.rangeDesc = rangeDesc;
    }

    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWillExpired(boolean willExpired) {
        isWillExpired = willExpired;
    }


    /**
     * Keyed by id rather than uid, unlike the TeacherModel nested in FollowTeaRrequestModel, so
     * the two classes share a name but not a type.
     */
    public static class TeacherModel implements Serializable {
        private static final long serialVersionUID = -4083099415042684880L;
        /**
         * 老师头像
         */
        @SerializedName(value = "avatar")
        private String avatar;
        /**
         * 老师id
         */
        @SerializedName(value = "id")
        private String id;
        /**
         * 老师昵称
         */
        @SerializedName(value = "nickname")
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
