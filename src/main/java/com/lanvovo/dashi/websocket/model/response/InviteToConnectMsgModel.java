/*
 * Response model that adds to SendMsgModel one InviteToConnectMsg payload, which Gson maps to the
 * JSON key invite_voc.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.InviteToConnectMsg;

/**
 * 邀请连接的消息
 *
 */
public class InviteToConnectMsgModel extends SendMsgModel {
    /**
     * The wire format depends on this key, not on the field name.
     */
    @SerializedName("invite_voc")
    private InviteToConnectMsg inviteToConnectMsg;

    public InviteToConnectMsg getInviteToConnectMsg() {
        return inviteToConnectMsg;
    }

    public void setInviteToConnectMsg(InviteToConnectMsg inviteToConnectMsg) {
        this.inviteToConnectMsg = inviteToConnectMsg;
    }
}
