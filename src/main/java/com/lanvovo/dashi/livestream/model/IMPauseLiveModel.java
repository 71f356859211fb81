/*
 * Carries the live_id of a paused live stream, which Gson reads, although the class declares no
 * accessor for it.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMPauseLiveModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -3200181344798070758L;
    @SerializedName("live_id")
    @Expose
    private String liveId;


}
