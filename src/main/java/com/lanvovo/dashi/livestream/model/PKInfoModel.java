/*
 * Plain holder pairing a PKInfoTypeEnum value with a TeacherInfoModel and a mic flag; its
 * accessors read and write the fields with no checks, and the fixed serialVersionUID keeps
 * serialized forms compatible.
 */
package com.lanvovo.dashi.livestream.model;

import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;

import java.io.Serializable;

public class PKInfoModel implements Serializable {

    private static final long serialVersionUID = 6156875976273661706L;

    private PKInfoTypeEnum typeEnum;

    private TeacherInfoModel teacherInfoModel;

    /**
     * Starts true, so an instance whose setter is never called reports the mic as enabled.
     */
    private boolean isPKTargetMicEnable = true;

    public TeacherInfoModel getTeacherInfoModel() {
        return teacherInfoModel;
    }

    public PKInfoTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public boolean isPKTargetMicEnable() {
        return isPKTargetMicEnable;
    }

    public void setPKTargetMicEnable(boolean PKTargetMicEnable) {
        isPKTargetMicEnable = PKTargetMicEnable;
    }

    public void setTeacherInfoModel(TeacherInfoModel teacherInfoModel) {
        this.teacherInfoModel = teacherInfoModel;
    }

    public void setTypeEnum(PKInfoTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }
}
