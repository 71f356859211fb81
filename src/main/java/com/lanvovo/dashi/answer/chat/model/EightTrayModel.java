/*
 * Mutable serializable record of a user name, an int sex code, a birthday string and a birthday
 * timestamp. It is filled either through setters or through the three-argument constructor.
 */
package com.lanvovo.dashi.answer.chat.model;

import java.io.Serializable;

/**
 * 八字盘
 */
public class EightTrayModel implements Serializable {

    private static final long serialVersionUID = 7281294777215763464L;

    private String userName;
    private int sex;
    private String birthday;
    private long birthdayTimeStamp;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public EightTrayModel() {
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdayTimeStamp() {
        return birthdayTimeStamp;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayTimeStamp(long birthdayTimeStamp) {
        this.birthdayTimeStamp = birthdayTimeStamp;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets only the name, sex and birthday, so birthdayTimeStamp stays zero. Nothing here keeps
     * the timestamp in step with the birthday string.
     */
    public EightTrayModel(String userName, int sex, String birthday) {
        this.userName = userName;
        this.sex = sex;
        this.birthday = birthday;
    }
}
