/*
 * Carries a user's birth details and chat context for a quick-test request, and uses
 * @SerializedName wherever a JSON key differs from its field name. The constructor fills all ten
 * profile fields, while tag and source stay null until their plain void setters run. The profile
 * setters return this so calls can be chained. NormalQuestionServerModel extends this class with
 * question data.
 */
package com.lanvovo.dashi.service.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @des 快测试服请求服务
 */
public class FastTestServerModel implements Serializable {

    private static final long serialVersionUID = -721050456581170300L;
    /**
     * 用户id
     */
    @SerializedName(value = "id")
    private String id;
    /**
     * 消息id
     */
    @SerializedName(value = "mess_id")
    private String messId;
    /**
     * 用户名称
     */
    @SerializedName(value = "user_name")
    private String userName;
    /**
     * 性别
     */
    private int gender;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 出生时间戳
     */
    @SerializedName(value = "bir_timestamp")
    private long birTimeStamp;
    /**
     * 出生时辰
     */
    private String hours;
    /**
     * 是否是公历
     */
    @SerializedName(value = "is_calendar")
    private int isCalendar;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;

    /**
     * 请求接口携带的 tag
     */
    private String tag;

    /**
     * 记录聊天入口
     */
    private String source;

    /**
     * The constructor does not set tag or source, so a caller that needs them must call setTag and
     * setSource after construction and before the model is sent.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Argument order matters because most parameters are String and two are int: swapping two
     * neighbouring arguments of the same type compiles but stores the values in the wrong fields.
     */
    public FastTestServerModel(String id, String messId, String userName, int gender, String birthday,
                               long birTimeStamp, String hours, int isCalendar, String province, String city) {
        this.id = id;
        this.messId = messId;
        this.userName = userName;
        this.gender = gender;
        this.birthday = birthday;
        this.birTimeStamp = birTimeStamp;
        this.hours = hours;
        // The isCalendar field is an int rather than a boolean, so it serializes as a number, for
        // example 1 rather than true.
        this.isCalendar = isCalendar;
        this.province = province;
        this.city = city;
    }

    /**
     * Nothing here keeps this timestamp consistent with birthday and hours.
     */
    public long getBirTimeStamp() {
        return birTimeStamp;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public int getIsCalendar() {
        return isCalendar;
    }

    public String getMessId() {
        return messId;
    }

    public String getProvince() {
        return province;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returning this allows chaining such as model.setCity(c).setProvince(p), but the chain's
     * static type stays FastTestServerModel, so subclass setters cannot follow in it.
     */
    public FastTestServerModel setBirTimeStamp(long birTimeStamp) {
        this.birTimeStamp = birTimeStamp;
        return this;
    }

    public FastTestServerModel setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public FastTestServerModel setCity(String city) {
        this.city = city;
        return this;
    }

    public FastTestServerModel setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public FastTestServerModel setHours(String hours) {
        this.hours = hours;
        return this;
    }

    public FastTestServerModel setId(String id) {
        this.id = id;
        return this;
    }

    public FastTestServerModel setIsCalendar(int isCalendar) {
        this.isCalendar = isCalendar;
        return this;
    }

    public FastTestServerModel setMessId(String messId) {
        this.messId = messId;
        return this;
    }

    public FastTestServerModel setProvince(String province) {
        this.province = province;
        return this;
    }

    public FastTestServerModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
