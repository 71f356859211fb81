/*
 * Carries one announcement string, filled by Gson from the announcement key, on top of the sender
 * and flag fields inherited from IIMBaseModel.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMAnnouncementMsgModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -3404466213613580836L;

    @SerializedName("announcement")
    @Expose
    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }
}
