/*
 * Wraps the server's recommended leave-a-message advisor payload. Gson reads the nested object
 * from the sales_leave_msg key into advisorMessageMsg, which stays null when that key is absent.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AdvisorMessageMsg;

import java.io.Serializable;

/**
 * Describe: 服务端给的推荐留言顾问的类
 */

public class AdvisorMessageModel implements Serializable {


    @SerializedName("sales_leave_msg")
    @Expose
    private AdvisorMessageMsg advisorMessageMsg;

    public AdvisorMessageMsg getAdvisorMessageMsg() {
        return advisorMessageMsg;
    }

    public void setAdvisorMessageMsg(AdvisorMessageMsg advisorMessageMsg) {
        this.advisorMessageMsg = advisorMessageMsg;
    }

}
