/*
 * Carries a service end time and the number of seconds it was extended, which Gson reads from the
 * overtime and over_second keys.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DelayTimeMsg implements Serializable {

    private static final long serialVersionUID = 6903969804418057895L;

    /**
     * 服务时间
     */
    @SerializedName("overtime")
    @Expose
    private long endTime;
    /**
     * 顺延时间 秒
     */
    @SerializedName("over_second")
    @Expose
    private int overSecond;

    public long getEndTime() {
        return endTime;
    }

    public int getOverSecond() {
        return overSecond;
    }

    /**
     * Setters return this so a message can be built in one chain, as in new
     * DelayTimeMsg().setEndTime(t).setOverSecond(60).
     */
    public DelayTimeMsg setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public DelayTimeMsg setOverSecond(int overSecond) {
        this.overSecond = overSecond;
        return this;
    }
}
