/*
 * Builds the content of a voice message. It is typed with the VOICE code and holds the audio
 * source as media_src and its length as media_time. There are no setters, so both values are fixed
 * at construction.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

public class VoiceMsgContent extends BaseMsgContent {

    /**
     * media_src : http://com
     * media_time : 2
     */

    @SerializedName("media_src")
    @Expose
    private String mediaSrc;

    /**
     * A boxed Long, so null is accepted, and Gson's default null handling then leaves the key out.
     */
    @SerializedName("media_time")
    @Expose
    private Long mediaTime;

    private static final long serialVersionUID = 5116259289823622162L;

    public VoiceMsgContent(String mediaSrc, Long mediaTime) {
        this.msgType = MsgType.VOICE.getCode();
        this.mediaSrc = mediaSrc;
        this.mediaTime = mediaTime;
    }

    @Override
    public String toString() {
        return "VoiceMsgContent{" +
                "mediaSrc='" + mediaSrc + '\'' +
                ", mediaTime=" + mediaTime +
                '}';
    }
}
