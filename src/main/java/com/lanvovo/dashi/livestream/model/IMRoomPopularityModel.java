/*
 * Holds a room's popularity and online count as Gson reads them, and the online count is clamped
 * at zero when read.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMRoomPopularityModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -4978232559151824598L;

    @Expose
    @SerializedName("popularity")
    private int popularity;

    @Expose
    @SerializedName("online_num")
    private int onlineNum;

    /**
     * Clamps at zero, so a stored -3 reads as 0 while 12 stays 12. Popularity is returned as
     * stored, with no such clamp.
     */
    public int getOnlineNum() {
        return Math.max(0, onlineNum);
    }

    public int getPopularity() {
        return popularity;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }
}
