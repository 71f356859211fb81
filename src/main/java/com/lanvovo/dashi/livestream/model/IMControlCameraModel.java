/*
 * Carries one camera control event and the uid it targets. The constants list event values, and
 * closeCamera reports true only for off or off_line.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 控制摄像头消息
 * <p>
 * {@link #OFF}、{@link #OFF_LINE} 关闭摄像头
 */
public class IMControlCameraModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -1725060582940012690L;

    @SerializedName("event")
    @Expose
    private String event;

    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * Declared alongside ON and OFF but not consulted by closeCamera, so camera_off does not count
     * as closing here.
     */
    public static final String CAMERA_ON = "camera_on";
    public static final String CAMERA_OFF = "camera_off";
    public static final String RECONNTECT = "reconntect";
    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String OFF_LINE = "off_line";

    /**
     * Calls equals on the constants, so a null event returns false instead of throwing.
     */
    public boolean closeCamera(){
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
