/*
 * Builds the content of an activity recommendation message. The constructor sets msgType to the
 * RECOMMEND_ACTIVITY code and stores the activity id and uid, which Gson writes as act_id and
 * act_uid.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

public class RecommendActivityMsgContent extends BaseMsgContent {
    /**
     * act_id : 1111
     */

    @SerializedName("act_id")
    @Expose
    private String actId;

    @SerializedName("act_uid")
    @Expose
    private String actUid;


    /**
     * The setters change only the two ids; msgType keeps the value set here.
     */
    public RecommendActivityMsgContent(String actId, String actUid) {
        this.msgType = MsgType.RECOMMEND_ACTIVITY.getCode();
        this.actId = actId;
        this.actUid = actUid;
    }


    public String getActId() {
        return actId;
    }

    public String getActUid() {
        return actUid;
    }


    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActUid(String actUid) {
        this.actUid = actUid;
    }
}
