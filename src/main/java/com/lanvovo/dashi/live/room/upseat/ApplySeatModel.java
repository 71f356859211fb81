/*
 * Gson-mapped payload for a request to take a seat, adding an id, a message, a result id and a
 * seat number to the inherited seat-application data, and Serializable so it can be passed in a
 * Bundle or Intent.
 */
package com.lanvovo.dashi.live.room.upseat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMApplySeatModel;

import java.io.Serializable;

/**
 *
 * @desc 申请上麦
 */

public class ApplySeatModel extends IMApplySeatModel implements Serializable {

    private static final long serialVersionUID = 7686034710640320865L;
    @Expose
    private String id;

    /**
     * Reads the JSON key new_version_msg into msg; id has no SerializedName, so it binds to the
     * key "id".
     */
    @SerializedName("new_version_msg")
    @Expose
    private String msg;

    @SerializedName("result_id")
    @Expose
    private String resultId;

    /**
     * If sitting_num is missing from the JSON, this stays at the int default 0.
     */
    @SerializedName("sitting_num")
    @Expose
    private int sittingNumber;

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getResultId() {
        return resultId;
    }

    public int getSittingNumber() {
        return sittingNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public void setSittingNumber(int sittingNumber) {
        this.sittingNumber = sittingNumber;
    }
}
