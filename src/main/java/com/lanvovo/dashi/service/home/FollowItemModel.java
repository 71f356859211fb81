/*
 * Pairs one followed-teacher data response with a user; both are set once in the constructor and
 * read back unchanged through the two getters.
 */
package com.lanvovo.dashi.service.home;

import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;

public class FollowItemModel implements Serializable {

    /**
     * The wildcard accepts an HttpModel whose payload is any HttpListModel subtype, but callers
     * can read it back only as that base type.
     */
    private HttpModel<? extends HttpListModel> homeFollowTeaData;
    private User user;

    public FollowItemModel(HttpModel<? extends HttpListModel> homeFollowTeaData, User user) {
        this.homeFollowTeaData = homeFollowTeaData;
        this.user = user;
    }

    public HttpModel<? extends HttpListModel> getHomeFollowTeaData() {
        return homeFollowTeaData;
    }

    public User getUser() {
        return user;
    }
}
