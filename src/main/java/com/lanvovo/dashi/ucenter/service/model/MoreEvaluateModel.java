/*
 * Serializable pair of a teacher uid string and an evaluation count, both set by the constructor
 * and both replaceable through setters. Nothing is checked, so a null uid or a negative count is
 * stored as given.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class MoreEvaluateModel implements Serializable {


    private static final long serialVersionUID = -1354173535246268870L;
    private int evaluateCount;
    private String teacherUid;

    public MoreEvaluateModel(String teacherUid, int evaluateCount) {
        this.teacherUid = teacherUid;
        this.evaluateCount = evaluateCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }
}
