/*
 * Gson model for a BaZi card: a title, an image, a birthday number and an int flag read from
 * is_male.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaZiCardMsg implements Serializable {

    private static final long serialVersionUID = -5546536058523242815L;
    private String title;
    private String image;
    /**
     * Stored as a long with no conversion; this class does not interpret the value.
     */
    private long birthday;
    /**
     * Filled from "is_male" as an int, 0 when absent. The class does not map it to any meaning.
     */
    @SerializedName("is_male")
    private int isMale;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getIsMale() {
        return isMale;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setIsMale(int isMale) {
        this.isMale = isMale;
    }
}
