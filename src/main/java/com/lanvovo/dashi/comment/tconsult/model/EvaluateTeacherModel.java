/*
 * Mutable serializable holder that groups what an evaluation of a teacher refers to: the
 * evaluation type, the online question's id, title and description, the room id and the teacher as
 * a User. It has no logic, and every field keeps its default of 0 or null until its setter runs.
 */
package com.lanvovo.dashi.comment.tconsult.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class EvaluateTeacherModel implements Serializable
{

    private static final long serialVersionUID = -3606863455718265466L;

    /**
     * 评价类型
     */
    private int commendType;

    /**
     * 在线问事描叙
     */
    private String questionDesc;

    /**
     * 在线问事id
     */
    private String questionId;

    /**
     * 在线问事标题
     */
    private String questionTitle;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 老师用户
     */
    private User teacher;

    /**
     * Returns the raw int type; no range check is done here, so any int passed to setCommendType
     * comes back unchanged.
     */
    public int getCommendType() {
        return commendType;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the same User reference that setTeacher stored, or null if it was never set.
     */
    public User getTeacher() {
        return teacher;
    }

    public void setCommendType(int commendType) {
        this.commendType = commendType;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }
}
