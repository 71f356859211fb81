/*
 * Models a voice chat message. It holds a nested media object plus a source string and a duration
 * read from snake_case keys. toString gives a one-line debug form of these three fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;

public class SendVoiceMsgModel extends SendMsgModel {

    private static final long serialVersionUID = -4947833065632411998L;
    /**
     * With no SerializedName, this field is read from the JSON key "media".
     */
    private VoiceMsg media;
    @SerializedName("media_src")
    private String mediaSrc;
    @SerializedName("media_time")
    private int mediaTime;

    public VoiceMsg getMedia() {
        return media;
    }

    public String getMediaSrc() {
        return mediaSrc;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public void setMedia(VoiceMsg media) {
        this.media = media;
    }

    public void setMediaSrc(String mediaSrc) {
        this.mediaSrc = mediaSrc;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

    @Override
    public String toString() {
        // The source is wrapped in single quotes, and media is printed through VoiceMsg's own
        // toString.
        return "SendVoiceMsgModel{" +
                "media=" + media +
                ", mediaSrc='" + mediaSrc + '\'' +
                ", mediaTime=" + mediaTime +
                '}';
    }
}
