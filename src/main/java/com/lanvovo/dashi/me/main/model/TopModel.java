/*
 * Bundles a User, a UserFrameImageModel and an update flag into one Serializable object. Each of
 * these fields starts null or false until it is set.
 */
package com.lanvovo.dashi.me.main.model;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;

import java.io.Serializable;

public class TopModel implements Serializable {

    private static final long serialVersionUID = -6923849213988608941L;

    private User user;
    private UserFrameImageModel userFrameImage;
    private boolean update;

    public TopModel() {
    }

    public User getUser() {
        return user;
    }

    public UserFrameImageModel getUserFrameImage() {
        return userFrameImage;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Unlike the other setters, this one returns this, so a call can chain, as in new
     * TopModel().setUserFrameImage(image).
     */
    public TopModel setUserFrameImage(UserFrameImageModel userFrameImage) {
        this.userFrameImage = userFrameImage;
        return this;
    }
}
