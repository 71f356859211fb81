/*
 * Carries a user's gender and birthday, which Gson fills from the JSON keys "gender" and
 * "birthday".
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMWheatModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 8924120153464718293L;

    /**
     * 性别
     */
    @SerializedName("gender")
    @Expose
    private int gender;

    /**
     * 生日
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    /**
     * Raw integer code that this class does not map to names; a missing key leaves 0.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Stores the birthday as the raw string; no date parsing happens here.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
