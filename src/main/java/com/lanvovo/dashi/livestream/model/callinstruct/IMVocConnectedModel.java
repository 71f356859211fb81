/*
 * Message model for a connected voice call, carrying the call id, the teacher id, the user id, the
 * room id and an int status on top of the inherited msgType. It has the same fields as
 * IMUpVocInstruct except the handler and cause, and each field has @Expose for Gson. The getters
 * and setters are plain accessors with no checks.
 */
package com.lanvovo.dashi.livestream.model.callinstruct;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMVocConnectedModel extends IMCallInstructModel implements Serializable {
    /**
     * Its value equals IMCallInstructModel's, but Java checks serialVersionUID for each class on
     * its own.
     */
    private static final long serialVersionUID = 6158624067876127817L;

    @SerializedName(value = "id")
    @Expose
    private int id;
    @SerializedName(value = "teacher_id")
    @Expose
    private String teacherId;
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "voc_roomid")
    @Expose
    private String vocRoomid;
    /**
     * An absent voc_status parses to 0, just like a missing id.
     */
    @SerializedName(value = "voc_status")
    @Expose
    private int vocStatus;

    public int getId() {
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

    public int getVocStatus() {
        return vocStatus;
    }

    public void setId(int id) {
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

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }
}
