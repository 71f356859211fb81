package com.lanvovo.dashi.association.chat.info.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An FM programme of the master that can be picked and sent into the chat.
 */
public class FmModel {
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
