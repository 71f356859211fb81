/*
 * Message model for creating a call, adding four string fields to the msgType it inherits from
 * IMCallInstructModel. Every field carries @Expose, so a Gson set to require @Expose still writes
 * and reads them. Its setters return nothing, so unlike the inherited setMsgType they cannot be
 * chained.
 */
package com.lanvovo.dashi.livestream.model.callinstruct;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMCallCreateInstuctModel extends IMCallInstructModel implements Serializable {

    private static final long serialVersionUID = 8339947347172270599L;

    /**
     * The id is a String here, while IMUpVocInstruct and IMVocConnectedModel declare id as int.
     */
    @SerializedName(value = "id")
    @Expose
    private String id;
    @SerializedName(value = "teacher_id")
    @Expose
    private String teacherId;
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "voc_roomid")
    @Expose
    private String vocRoomid;

    public String getId() {
        return id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUid() {
        return uid;
    }

    public String getVocRoomid() {
        return vocRoomid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVocRoomid(String vocRoomid) {
        this.vocRoomid = vocRoomid;
    }
}
