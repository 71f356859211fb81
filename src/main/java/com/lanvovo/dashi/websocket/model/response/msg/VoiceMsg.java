/*
 * Describes a voice message by its media source and an integer media_time, read from the media_src
 * and media_time keys.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceMsg implements Serializable {
    private static final long serialVersionUID = -7140168460725060482L;
    @SerializedName("media_src")
    private String mediaSrc;
    @SerializedName("media_time")
    private int mediaTime;

    public String getMediaSrc() {
        return mediaSrc;
    }

    public int getMediaTime() {
        return mediaTime;
    }

    public void setMediaSrc(String mediaSrc) {
        this.mediaSrc = mediaSrc;
    }

    public void setMediaTime(int mediaTime) {
        this.mediaTime = mediaTime;
    }

    @Override
    public String toString() {
        // Prints both fields, for example VoiceMsg{mediaSrc='a.mp3', mediaTime=12}. A null source
        // prints as 'null'.
        final StringBuilder sb = new StringBuilder("VoiceMsg{");
        sb.append("mediaSrc='").append(mediaSrc).append('\'');
        sb.append(", mediaTime=").append(mediaTime);
        sb.append('}');
        return sb.toString();
    }
}
