/*
 * Carries one microphone control event and the uid it targets. closeMic reports true only when the
 * event is off or off_line.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 控制麦克风消息
 * <p>
 * {@link #OFF}、{@link #OFF_LINE} 关闭麦克风
 */
public class IMControlmicModel extends IIMBaseModel implements Serializable {
    /**
     * Same value as IMControlCameraModel's; serialization checks the UID per class, so the two do
     * not conflict.
     */
    private static final long serialVersionUID = -1725060582940012690L;

    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String OFF_LINE = "off_line";
    public static final String RECONNTECT = "reconntect";

    /**
     * The camera constants are not consulted by closeMic, so camera_off does not close the
     * microphone.
     */
    public static final String CAMERA_ON = "camera_on";

    public static final String CAMERA_OFF = "camera_off";
    @SerializedName("event")
    @Expose()
    private String event;

    @SerializedName("uid")
    @Expose()
    private String uid;

    /**
     * Calls equals on the constants, so a null event returns false instead of throwing.
     */
    public boolean closeMic() {
        return OFF.equals(event) || OFF_LINE.equals(event);
    }

    public String getEvent() {
        return event;
    }

    public String getUid() {
        return uid;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
