/*
 * Holds only the "to_user" object. It does not extend SendMsgModel, so it has no id, type or time
 * fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToUserOnlineModel implements Serializable {


    private static final long serialVersionUID = 4953030412139648998L;

    @SerializedName("to_user")
    private RoomUserModel toUser;

    public RoomUserModel getToUser()
    {
        return toUser;
    }

    public void setToUser(RoomUserModel toUser)
    {
        this.toUser = toUser;
    }
}
