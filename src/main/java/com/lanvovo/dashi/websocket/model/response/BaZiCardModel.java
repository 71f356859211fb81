/*
 * Extends SendMsgModel with a birth-chart card read from the bazi_card key into a BaZiCardMsg. The
 * field lacks @Expose, so a Gson limited to exposed fields leaves it null.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.BaZiCardMsg;

import java.io.Serializable;

/**
 * Describe: 八字命盘消息实体
 */

public class BaZiCardModel extends SendMsgModel implements Serializable {

    @SerializedName("bazi_card")
    private BaZiCardMsg baZiCardMsg;

    public BaZiCardMsg getBaZiCardMsg() {
        return baZiCardMsg;
    }

    public void setBaZiCardMsg(BaZiCardMsg baZiCardMsg) {
        this.baZiCardMsg = baZiCardMsg;
    }



    private static final long serialVersionUID = 4372429230777747063L;
}
