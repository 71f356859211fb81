/*
 * Holds one saved bazi record for a user, either filled by Gson from keys such as user_id,
 * bir_timestamp and is_calendar, or built locally from an AddUserBaziParamsModel. The converting
 * constructor turns the sex and calendar enums into int codes and copies name, birthday, hour,
 * timestamp, province and city; id, userId, the label fields, status, county and isChecked keep
 * their defaults. isNotCompleteInfo then decides whether any required field is still missing.
 */
package com.lanvovo.dashi.service.login;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 *      用户八字辩证信息
 * </p>
 */
public class UserBaziInfoModel implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -3756592475218889393L;
    /**
     * 命名id
     */
    @Expose
    private String id;
    /**
     * 是否被选中
     */
    @Expose
    private boolean isChecked;
    /**
     * 用户id
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * 标签id
     */
    @SerializedName("label_id")
    @Expose
    private String labelId;
    /**
     * 标签名称
     */
    @SerializedName("label_name")
    @Expose
    private String labelName;
    /**
     * 用户名
     */
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * 用户性别
     */
    @Expose
    private int gender;
    /**
     * 生日
     */
    @Expose
    private String birthday;
    /**
     * 时辰
     */
    @Expose
    private  String hours;
    /**
     * 状态
     */
    @Expose
    private int status;

    /**
     * 生日时间戳
     */
    @SerializedName("bir_timestamp")
    @Expose
    private long birTimestamp;
    /**
     * 历法类型
     */
    @SerializedName("is_calendar")
    @Expose
    private int isCalendar;
    /**
     * 省
     */
    @Expose
    private String province;
    /**
     * 城市
     */
    @Expose
    private String city;
    /**
     * 区
     */
    @Expose
    private String county;


    /**
     * 综合构造函数
     *
     * @param addUserBaziParamsModel 添加实体对象
     */
    public UserBaziInfoModel(AddUserBaziParamsModel addUserBaziParamsModel) {
        // Calls getCode on both enums without null checks, so a params object built without
        // sexEnum or calendarTypeEnum throws NullPointerException here; the params' labelId and
        // askId are not copied.
        this.userName = addUserBaziParamsModel.getName();
        this.gender = addUserBaziParamsModel.getSexEnum().getCode();
        this.birthday =  addUserBaziParamsModel.getBirthday();
        this.hours = addUserBaziParamsModel.getHours();
        this.birTimestamp = addUserBaziParamsModel.getBirTimestamp();
        this.isCalendar = addUserBaziParamsModel.getCalendarTypeEnum().getCode();
        this.province = addUserBaziParamsModel.getProvince();
        this.city = addUserBaziParamsModel.getCity();
    }

    /**
     * Leaves every field at its default, null strings, 0 for the ints and timestamp, false for
     * isChecked, until setters or Gson fill it.
     */
    public UserBaziInfoModel() {
    }


    public long getBirTimestamp() {
        return birTimestamp;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    /**
     * Raw gender code, either from the server or from SexEnum.getCode; nothing here maps it back
     * to the enum.
     */
    public int getGender() {
        return gender;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    /**
     * Raw calendar code, from the is_calendar key or CalendarTypeEnum.getCode; the int is returned
     * unchanged.
     */
    public int getIsCalendar() {
        return isCalendar;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBirTimestamp(long birTimestamp) {
        this.birTimestamp = birTimestamp;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCalendar(int isCalendar) {
        this.isCalendar = isCalendar;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 是否信息不完整
     *
     * @return b
     */
    public boolean isNotCompleteInfo() {
        // Returns true as soon as one required field is missing: a null or empty name, birthday,
        // hour, province or city, or a timestamp of exactly -1. County, labels and id are not
        // checked, and a timestamp of 0, as a fresh no-arg instance holds, passes that test.
        // Example: all five strings filled and birTimestamp -1 gives true; the same with 1 gives
        // false.
        return TextUtils.isEmpty(userName)
                || TextUtils.isEmpty(birthday)
                || TextUtils.isEmpty(hours)
                || birTimestamp == -1
                || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city);
    }
}
