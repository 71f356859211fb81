/*
 * Gson binding for a JSON object with the two keys voc_roomid and id, stored as strings behind
 * plain getters and setters; either is null when its key is absent.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateConnectModel implements Serializable {

    private static final long serialVersionUID = 4771843869671723121L;

    @SerializedName("voc_roomid")
    private String vocRoomid;
    @SerializedName("id")
    private String id;


    public String getId() {
        return id;
    }

    public String getVocRoomid() {
        return vocRoomid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVocRoomid(String vocRoomid) {
        this.vocRoomid = vocRoomid;
    }
}
