/*
 * Message model for a voice-call instruction that adds a handler and a cause to the call id, the
 * teacher id, the user id, the room id and the status. It extends IMCallInstructModel for msgType,
 * and every field has @Expose so it is kept even when Gson is set to require the annotation. Plain
 * getters and void setters give access to the fields.
 */
package com.lanvovo.dashi.livestream.model.callinstruct;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMUpVocInstruct extends IMCallInstructModel implements Serializable {
    private static final long serialVersionUID = -4358464585125227173L;

    /**
     * The handle_cause and handle_uid keys stay null when they are absent from the JSON.
     */
    @SerializedName(value = "handle_cause")
    @Expose
    private String handleCause;
    @SerializedName(value = "handle_uid")
    @Expose
    private String handleUid;

    /**
     * As an int, a missing id reads as 0, and a JSON id that is not a number makes Gson throw
     * during parsing.
     */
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
     * The status is an int, so an absent voc_status parses to 0 and cannot be told apart from a
     * sent 0.
     */
    @SerializedName(value = "voc_status")
    @Expose
    private int vocStatus;
    public String getHandleCause() {
        return handleCause;
    }

    public String getHandleUid() {
        return handleUid;
    }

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

    public void setHandleCause(String handleCause) {
        this.handleCause = handleCause;
    }

    public void setHandleUid(String handleUid) {
        this.handleUid = handleUid;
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
