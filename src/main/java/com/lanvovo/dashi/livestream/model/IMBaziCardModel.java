/*
 * Carries a birth time and a gender, filled by Gson from the birthday and gender keys, on top of
 * the base message fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMBaziCardModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 8924120153464718293L;

    /**
     * 出生时间
     */
    @SerializedName(value = "birthday")
    @Expose()
    private long birthday;

    /**
     * 性别
     */
    @SerializedName(value = "gender")
    @Expose()
    private int gender;

    /**
     * Leaves both fields at 0, which is also what they hold when their keys are absent from the
     * JSON.
     */
    public IMBaziCardModel() {
    }

    public long getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
