/*
 * Maps each connection business case, ordinary or pk, to the lowercase string code returned by
 * getType.
 */
package com.lanvovo.dashi.live.room.enums;

/**
 * 连麦的业务类型
 */
public enum TeacherConnTypeEnum {
    /**
     * 非pk场景
     */
    DEFAULT("default"),
    /**
     * pk场景
     */
    PK("pk"),
    ;

    String type;

    TeacherConnTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
