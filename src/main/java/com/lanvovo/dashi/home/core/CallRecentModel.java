/*
 * Carries one recent call record bound to the JSON keys id, msg, teacher_uid, uid and voc_status,
 * with a plain getter and setter for each field. Its only logic is isVocCancelOrNoConnect, which
 * groups two status codes into one check.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallRecentModel implements Serializable {

    private static final long serialVersionUID = -4772727273795304538L;
    @SerializedName("id")
    private int id;

    @SerializedName("msg")
    private String msg;

    @SerializedName("teacher_uid")
    private String teacherUid;

    @SerializedName("uid")
    private String uid;

    @SerializedName("voc_status")
    private int vocStatus;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getUid() {
        return uid;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    /**
     * True only when vocStatus is 2 or 3. Any other value gives false, including the default 0
     * left when the key is absent.
     */
    public boolean isVocCancelOrNoConnect(){
        return vocStatus == 2 || vocStatus == 3;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }
}
