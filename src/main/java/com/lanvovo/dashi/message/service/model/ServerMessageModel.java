/*
 * A Gson-mapped service message carrying the routing data that ServerMessageFragment reads on a
 * tap: global type, function type, sender uid, room id and question id. The read state arrives as
 * the integer is_read, and isRead and setRead map it to and from a boolean in which only 1 means
 * read.
 */
package com.lanvovo.dashi.message.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerMessageModel implements Serializable {
    private static final long serialVersionUID = -505658959713495012L;
    /**
     * Gson fills funcType from either the "func_type" key or the "type" key, so both reply shapes
     * give the same field.
     */
    @SerializedName(value = "func_type", alternate = "type")
    private String funcType;
    @SerializedName("uid")
    private String uid;
    @SerializedName("from_uid")
    private String fromUid;
    /**
     * ServerMessageFragment opens a screen only when this equals "ask_question".
     */
    @SerializedName("global_type")
    private String globalType;
    /**
     * Together with fromUid, used to open a paid or free consulting room.
     */
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("question_id")
    private String questionId;
    /**
     * ask, label and title have no annotation, so Gson reads them from keys with the same names.
     */
    private String ask;
    private String label;
    private String title;
    @SerializedName("created_time")
    private String createdTime;
    private long time;
    /**
     * 1 means read; setRead writes 1 or 0.
     */
    @SerializedName("is_read")
    private int isReadInt;
    @SerializedName("answer_uid")
    private String answerUid;

    public String getAnswerUid() {
        return answerUid;
    }

    public String getAsk() {
        return ask;
    }


    public String getCreatedTime() {
        return createdTime;
    }


    public String getFromUid() {
        return fromUid;
    }


    public String getFuncType() {
        return funcType;
    }


    public String getGlobalType() {
        return globalType;
    }

    public int getIsReadInt() {
        return isReadInt;
    }

    public String getLabel() {
        return label;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setAnswerUid(String answerUid) {
        this.answerUid = answerUid;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }


    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setIsReadInt(int isReadInt) {
        this.isReadInt = isReadInt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isRead() {
        // Only the value 1 counts as read. 0 or any other number from the server counts as unread.
        return getIsReadInt() == 1;
    }

    public void setRead(boolean read) {
        setIsReadInt(read ? 1 : 0);
    }
}
