/*
 * Describes one entry in the room toolbox: its type, a layout data model, optional state strings
 * for mute, mic and camera, and a progress flag. The three constructors decide which optional
 * state is set at creation, and the rest is filled later through setters. String constants list
 * the values for the mute, mic and camera fields.
 */
package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;

import java.io.Serializable;

public class RoomToolModel implements Serializable {

    private static final long serialVersionUID = -4514708415363809125L;

    /**
     * 允许禁言
     */
    public static final String FORBID_TYPE_ALL = "all";
    /**
     * The off constants for mute, mic and camera share the string "off", and the mic and camera on
     * constants share "on". So a value shows which field it belongs to only by where it is stored,
     * not by its text.
     */
    public static final String FORBID_TYPE_ORDINARY = "ordinary";
    /**
     * 允许解禁
     */
    public static final String FORBID_TYPE_OFF = "off";

    /**
     * 开启麦克风
     */
    public static final String MIC_ON = "on";
    /**
     * 关闭麦克风
     */
    public static final String MIC_OFF = "off";

    /**
     * 开启摄像头
     */
    public static final String CAMERA_ON = "on";
    /**
     * 关闭摄像头
     */
    public static final String CAMERA_OFF = "off";

    /**
     * 各类工具的类型
     */
    private RoomToolTypeEnum mTypeEnum;

    /**
     * 是否显示进度条
     */
    private boolean hasProgress;

    /**
     * 禁言解禁开关
     */
    private String forbidType;

    /**
     * 麦克风开关
     */
    private String micType;

    /**
     * 摄像头开关
     */
    private String cameraType;

    /**
     * 布局样式
     */
    private ToolBoxDataModel dataModel;


    /**
     * Used for tools that show progress; forbidType, micType and cameraType stay null until they
     * are set.
     */
    public RoomToolModel(RoomToolTypeEnum typeEnum, boolean hasProgress, ToolBoxDataModel dataModel) {
        mTypeEnum = typeEnum;
        this.hasProgress = hasProgress;
        this.dataModel = dataModel;
    }

    /**
     * Used for the mute toggle; hasProgress stays false, and micType and cameraType stay null.
     */
    public RoomToolModel(RoomToolTypeEnum typeEnum, String forbidType, ToolBoxDataModel dataModel) {
        mTypeEnum = typeEnum;
        this.forbidType = forbidType;
        this.dataModel = dataModel;
    }

    /**
     * Sets only type and layout; hasProgress is false and all three state strings are null.
     */
    public RoomToolModel(RoomToolTypeEnum typeEnum, ToolBoxDataModel dataModel) {
        mTypeEnum = typeEnum;
        this.dataModel = dataModel;
    }

    public String getCameraType() {
        return cameraType;
    }

    public ToolBoxDataModel getDataModel() {
        return dataModel;
    }

    public String getForbidType() {
        return forbidType;
    }

    public String getMicType() {
        return micType;
    }

    public RoomToolTypeEnum getTypeEnum() {
        return mTypeEnum;
    }

    public boolean isHasProgress() {
        return hasProgress;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setDataModel(ToolBoxDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public void setMicType(String micType) {
        this.micType = micType;
    }

    /**
     * The only setter that returns this; the other setters return void.
     */
    public RoomToolModel setTypeEnum(RoomToolTypeEnum typeEnum) {
        mTypeEnum = typeEnum;
        return this;
    }
}
