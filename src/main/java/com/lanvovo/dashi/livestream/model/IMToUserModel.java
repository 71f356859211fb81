package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;

/**
 * The users a room message is meant for ("to_user" element): their ids.
 */
public class IMToUserModel extends IIMBaseModel implements Serializable {

    @SerializedName("list")
    @Expose
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
