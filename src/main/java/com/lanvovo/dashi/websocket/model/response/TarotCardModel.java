/*
 * Adds a tarot-card payload, read from "tarot_card", to the shared message header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.TarotCardMsg;

import java.io.Serializable;

/**
 * It already inherits Serializable from SendMsgModel, so restating the interface here has no
 * further effect.
 */
public class TarotCardModel extends SendMsgModel implements Serializable {

    private static final long serialVersionUID = -6912891037504475475L;

    @SerializedName("tarot_card")
    private TarotCardMsg tarotCardMsg;

    public TarotCardMsg getTarotCardMsg() {
        return tarotCardMsg;
    }

    public void setTarotCardMsg(TarotCardMsg tarotCardMsg) {
        this.tarotCardMsg = tarotCardMsg;
    }
}
