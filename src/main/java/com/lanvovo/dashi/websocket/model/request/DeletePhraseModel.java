/*
 * Gson request body carrying one int id under the key id, set by the constructor or by a setter
 * that returns this for chaining.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 删除快捷短语
 */

public class DeletePhraseModel implements Serializable {
    private static final long serialVersionUID = 6642012515824686981L;

    @SerializedName("id")
    @Expose
    private int id;

    public DeletePhraseModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public DeletePhraseModel setId(int id) {
        this.id = id;
        return this;
    }
}
