/*
 * Bundles evaluation data for one teacher: a list of evaluation items, a separate evaluation
 * count, impression tags and the teacher's id. It only stores what its setters receive; nothing is
 * derived or checked.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;

import java.io.Serializable;
import java.util.List;

/**
 * 用户对老师等评价数据体
 */
public class UserEvaluationModel implements Serializable {


    private static final long serialVersionUID = -9016959964409347009L;

    /**
     * The field has an m prefix that its accessors drop. userEvaluationCount is set independently,
     * so it need not equal this list's size.
     */
    private List<TeacherEvaluateModel.EvaluateItem> mTeacherEvaluateModelList;
    private int userEvaluationCount;

    private List<TeacherEvaluateTagModel> tags; // 印象标签

    private String teacherId;

    /**
     * Returns the held list itself, or null if it was never set.
     */
    public List<TeacherEvaluateTagModel> getTags() {
        return tags;
    }

    public void setTags(List<TeacherEvaluateTagModel> tags) {
        this.tags = tags;
    }

    public List<TeacherEvaluateModel.EvaluateItem> getTeacherEvaluateModelList() {
        return mTeacherEvaluateModelList;
    }

    public void setTeacherEvaluateModelList(List<TeacherEvaluateModel.EvaluateItem> teacherEvaluateModelList) {
        mTeacherEvaluateModelList = teacherEvaluateModelList;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getUserEvaluationCount() {
        return userEvaluationCount;
    }

    public void setUserEvaluationCount(int userEvaluationCount) {
        this.userEvaluationCount = userEvaluationCount;
    }
}
