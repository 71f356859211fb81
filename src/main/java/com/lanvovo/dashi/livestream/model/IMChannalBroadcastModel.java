/*
 * Carries one broadcast: the full message text, a list of strings to highlight, a play duration
 * and an ActionModel for the jump target, all filled by Gson from their matching keys. The getters
 * return the stored values unchanged.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

public class IMChannalBroadcastModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -6292014988767867838L;

    //播放时长
    @SerializedName("duration")
    private int duration;

    //高亮数组
    @SerializedName("highlight")
    private List<String> highlight;

    //全文内容
    @SerializedName("msg")
    private String msg;

    //跳转协议
    @SerializedName("protocol")
    private ActionModel protocol;

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, which is null when the highlight key is absent; changing the
     * returned list changes this model.
     */
    public List<String> getHighlight() {
        return highlight;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the protocol key is absent, so callers must check before acting on it.
     */
    public ActionModel getProtocol() {
        return protocol;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHighlight(List<String> highlight) {
        this.highlight = highlight;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProtocol(ActionModel protocol) {
        this.protocol = protocol;
    }
}
