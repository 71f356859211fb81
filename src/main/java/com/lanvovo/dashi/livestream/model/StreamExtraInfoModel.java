/*
 * Holds whether the microphone and camera are enabled for a stream, read by Gson from "enable_mic"
 * and "enable_camera"; both stay false when their keys are missing.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播的扩展信息model
 */
public class StreamExtraInfoModel implements Serializable {

    private static final long serialVersionUID = -2885918991499884834L;

    /**
     * 麦克风
     */
    @SerializedName("enable_mic")
    @Expose
    private boolean enableMic;
    /**
     * 摄像头
     */
    @SerializedName("enable_camera")
    @Expose
    private boolean enableCamera;

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    /**
     * Returns this so both flags can be set in one chain, for example new
     * StreamExtraInfoModel().setEnableMic(true).setEnableCamera(false).
     */
    public StreamExtraInfoModel setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public StreamExtraInfoModel setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
        return this;
    }
}
