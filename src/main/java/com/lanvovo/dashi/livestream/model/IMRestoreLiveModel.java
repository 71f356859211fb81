/*
 * Adds only the live_id value, read by Gson, to what IIMBaseModel carries.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Im 恢复房间
 */
public class IMRestoreLiveModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 4188638562158490434L;

    /**
     * There is no getter or setter, so this private value can only be reached by reflection, as
     * Gson does.
     */
    @SerializedName("live_id")
    @Expose
    private String liveId;
}
