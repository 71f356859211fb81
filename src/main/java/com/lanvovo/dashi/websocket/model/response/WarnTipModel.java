/*
 * Extends SendMsgModel with a single Tip read from and written to the JSON key "tip". @Expose
 * keeps the field included even when Gson is set to skip unannotated fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;

/**
 * <b>Description</b> :
 * <p>
 * 提示警告模型，用于处理敏感词，站外信息等
 * <p>
 */
public class WarnTipModel extends SendMsgModel {

    private static final long serialVersionUID = -6629750954575335248L;

    @SerializedName("tip")
    @Expose
    private Tip tip;

    public Tip getTip() {
        return tip;
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

}
