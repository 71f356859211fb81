/*
 * Serializable holder for one popularity count; @Expose marks it for Gson when exposure filtering
 * is on, and it defaults to 0 when absent.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 房间增加人气事件模型
 */
public class AddRoomPopularityModel implements Serializable {

    private static final long serialVersionUID = 519215840123718698L;

    @Expose
    private int popularity;

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }
}
