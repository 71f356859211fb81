/*
 * Holds a report for the WARM_HEART_REPORT message type, all kept as strings under their own JSON
 * names: a request ident, the user's uid, the counsellor's open and close times, answer score and
 * answer count. The constructor fills every field. Each setter returns this, so edits chain, for
 * example content.setScore("90").setNum("3").
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

public class WarmReportMsgContent extends BaseMsgContent {

    private static final long serialVersionUID = -919616238779071083L;

    /**
     * 数据请求的id标识
     */
    @SerializedName("ident")
    private String ident;

    /**
     * 用户的uid
     */
    @SerializedName("uid")
    private String uid;

    /**
     * 咨询师打开关闭的时间，用英文，分割
     */
    @SerializedName("duration")
    private String duration;

    /**
     * 咨询师回答问题的得分
     */
    @SerializedName("score")
    private String score;

    /**
     * 咨询师 回答问题的数量
     */
    @SerializedName("num")
    private String num;

    public WarmReportMsgContent(String ident, String uid,
                                String duration, String score, String num) {
        this.msgType = MsgType.WARM_HEART_REPORT.getCode();
        this.ident = ident;
        this.uid = uid;
        // The duration string is stored exactly as given; nothing here splits or checks the
        // comma-separated times.
        this.duration = duration;
        this.score = score;
        this.num = num;
    }

    public String getDuration() {
        return duration;
    }

    public String getIdent() {
        return ident;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public String getUid() {
        return uid;
    }

    public WarmReportMsgContent setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public WarmReportMsgContent setIdent(String ident) {
        this.ident = ident;
        return this;
    }

    public WarmReportMsgContent setNum(String num) {
        this.num = num;
        return this;
    }

    public WarmReportMsgContent setScore(String score) {
        this.score = score;
        return this;
    }

    public WarmReportMsgContent setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
