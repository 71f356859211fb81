/*
 * Adds a TeacherCalling payload, read from the JSON key "in_calling", to the shared message header
 * fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.TeacherCalling;

public class TeainCallingModel extends SendMsgModel {

    private static final long serialVersionUID = 5533025038528147051L;

    @SerializedName("in_calling")
    @Expose
    private TeacherCalling teacherCalling;

    public TeacherCalling getTeacherCalling() {
        return teacherCalling;
    }

    public void setTeacherCalling(TeacherCalling teacherCalling) {
        this.teacherCalling = teacherCalling;
    }
}
