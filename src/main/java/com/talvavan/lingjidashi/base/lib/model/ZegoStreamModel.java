/*
 * Pairs a stream_id value (mapped to streamId by Gson) with a uid; it is Serializable so it can be
 * passed between components.
 */
package com.talvavan.lingjidashi.base.lib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZegoStreamModel implements Serializable {
    @SerializedName("stream_id")
    private String streamId;
    private String uid;


    public String getStreamId() {
        return streamId;
    }


    public String getUid() {
        return uid;
    }


    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
