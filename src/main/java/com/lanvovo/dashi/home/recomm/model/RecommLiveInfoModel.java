/*
 * Adds a live_count value, kept as a String, to what HttpListModel<T> carries; it has no setter,
 * so its value comes from Gson writing the field while parsing.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;

import java.io.Serializable;

public class RecommLiveInfoModel<T> extends HttpListModel<T> implements Serializable {
    private static final long serialVersionUID = 5402866032654757546L;
    @SerializedName("live_count")
    private String liveCount;

    public String getLiveCount() {
        return liveCount;
    }
}
