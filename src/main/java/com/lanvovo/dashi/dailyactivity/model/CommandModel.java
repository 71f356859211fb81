/*
 * Extends ActionModel with the fields of a command item parsed from JSON: the sending user, an
 * image string, text content and a flag for showing it as a popup.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;

public class CommandModel extends ActionModel implements Serializable {
    private static final long serialVersionUID = 1245317291246468688L;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * A missing is_popup key leaves the primitive at false, so such a command is not treated as a
     * popup.
     */
    @SerializedName("is_popup")
    @Expose
    private boolean isPopup;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public User getUser() {
        return user;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Unlike the other setters this returns the same instance, so calls can be chained after it.
     */
    public CommandModel setPopup(boolean popup) {
        isPopup = popup;
        return this;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
