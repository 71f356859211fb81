/*
 * Gson model with a single flag read from the JSON key level_update, which is false when the key
 * is absent.
 */
package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipUpdateModel implements Serializable {
    private static final long serialVersionUID = -6227843803951573836L;
    @SerializedName("level_update")
    private boolean levelUpdate;

    public boolean isLevelUpdate() {
        return levelUpdate;
    }

    public void setLevelUpdate(boolean levelUpdate) {
        this.levelUpdate = levelUpdate;
    }
}
