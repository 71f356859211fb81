/*
 * Response model that adds one TarotCalculateMsg payload to SendMsgModel, which Gson reads and
 * writes under the JSON key ces_card.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.TarotCalculateMsg;

public class TarotCalculateMsgModel extends SendMsgModel {


    private static final long serialVersionUID = 8506742627346187602L;
    /**
     * Gson binds this key; changing the field name alone leaves the JSON unchanged.
     */
    @SerializedName("ces_card")
    private TarotCalculateMsg tarotCalculateMsg;

    public TarotCalculateMsg getTarotCalculateMsg() {
        return tarotCalculateMsg;
    }

    public void setTarotCalculateMsg(TarotCalculateMsg tarotCalculateMsg) {
        this.tarotCalculateMsg = tarotCalculateMsg;
    }

}
