/*
 * Carries a session-extension message: a DelayTimeMsg, an end time in seconds from overtime, and a
 * remaining-seconds count from over_second. It also works out how many seconds are left.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.DelayTimeMsg;

/**
 * 延期消息
 */
public class DelayTimeMsgModel extends SendMsgModel {

    private static final long serialVersionUID = 5419954121862149720L;
    @Expose
    private DelayTimeMsg delaytime;

    @SerializedName("overtime")
    @Expose
    private long endTime;


    @SerializedName("over_second")
    @Expose
    private int overSecond;

    public DelayTimeMsg getDelaytime() {
        return delaytime;
    }

    /**
     * 单位是秒
     */
    public long getEndTime() {
        return endTime;
    }

    public int getOverSecond() {
        return overSecond;
    }

    /**
     * Prefers the server's over_second. Only when that value is zero or negative does it compute
     * endTime minus the current time in seconds. For example, overSecond 0, endTime 1000 and now
     * 940 give 60. Once now has reached endTime, the original non-positive value is returned
     * unchanged.
     */
    public int getOverTime() {
        int overSecond = getOverSecond();
        if (overSecond <= 0) {
            long endTime = getEndTime();
            long currTime = System.currentTimeMillis() / 1000;
            if (currTime < endTime) {
                int newOverSecond = (int) (endTime - currTime);
                if (newOverSecond > 0) {
                    overSecond = newOverSecond;
                }
            }
        }
        return overSecond;
    }

    public DelayTimeMsgModel setDelaytime(DelayTimeMsg delaytime) {
        this.delaytime = delaytime;
        return this;
    }

    /**
     * 单位是秒
     */
    public DelayTimeMsgModel setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public DelayTimeMsgModel setOverSecond(int overSecond) {
        this.overSecond = overSecond;
        return this;
    }

    @Override
    public String toString() {
        return "CouponMsgResponse{" +
                "endTime=" + endTime +
                "overSecond=" + overSecond +
                '}';
    }


}
