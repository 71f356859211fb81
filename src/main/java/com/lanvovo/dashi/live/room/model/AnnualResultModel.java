package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of the anniversary lottery draw; type says which prize was drawn (5: ingots), and the dialog sizes its background by it.
 */
public class AnnualResultModel implements Serializable {

    private static final long serialVersionUID = 7510548252981137911L;

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
