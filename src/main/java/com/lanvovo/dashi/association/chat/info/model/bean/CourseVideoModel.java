package com.lanvovo.dashi.association.chat.info.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A course video of the group's course that can be picked and sent into the chat.
 */
public class CourseVideoModel {
    @SerializedName("id")
    private String id;

    /** Picked in the tools panel (not sent by the server). */
    private transient boolean isSelect;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
