package com.lanvovo.dashi.topic.follow.followlist;

import com.lanvovo.dashi.service.login.User;

import java.util.List;

/**
 * The row of recommended masters at the top of the follow list.
 */
public class TeacherListModel {
    private List<User> data;

    public List<User> getData() {
        return data;
    }

    public void setData(List<User> data) {
        this.data = data;
    }
}
