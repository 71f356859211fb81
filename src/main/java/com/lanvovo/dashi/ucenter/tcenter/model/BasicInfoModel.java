/*
 * Groups the data for a teacher's basic information block: a User, a TeacherSeniorityModel, a list
 * of TeacherFansTrackModel entries, a score grade string and a new-user flag. Each is filled
 * through its setter after the no-arg constructor. isFollowed is the only derived value, and it
 * reads the follow state from the held User.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.ucenter.service.model.TeacherFansTrackModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;

import java.io.Serializable;
import java.util.List;

/**
 * @explain:  老师基本信息模块
 *
 */
public class BasicInfoModel implements Serializable {

    private static final long serialVersionUID = 451226084151946118L;
    private User user;
    private TeacherSeniorityModel teacherSeniorityModel;
    private List<TeacherFansTrackModel> teacherFansTrackModelList;

    /**
     * All fields start null or false, and callers fill them with setters.
     */
    public BasicInfoModel() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TeacherFansTrackModel> getTeacherFansTrackModelList() {
        return teacherFansTrackModelList;
    }

    public void setTeacherFansTrackModelList(List<TeacherFansTrackModel> teacherFansTrackModelList) {
        this.teacherFansTrackModelList = teacherFansTrackModelList;
    }

    public TeacherSeniorityModel getTeacherSeniorityModel() {
        return teacherSeniorityModel;
    }

    public void setTeacherSeniorityModel(TeacherSeniorityModel teacherSeniorityModel) {
        this.teacherSeniorityModel = teacherSeniorityModel;
    }

    /** The master's credit grade shown beside his name; none hides it. */
    private String scoreGrade;
    private boolean newUser;

    public String getScoreGrade() {
        return scoreGrade;
    }

    public void setScoreGrade(String scoreGrade) {
        this.scoreGrade = scoreGrade;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /** Whether the logged-in user follows this master. */
    public boolean isFollowed() {
        // Returns false when no User has been set, so callers need no null check before asking;
        // otherwise the answer is User.isFollow.
        return user != null && user.isFollow();
    }
}
