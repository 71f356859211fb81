/*
 * Maps three teacher categories to the fixed integer codes 1, 2 and 3, read through getType.
 */
package com.lanvovo.dashi.ucenter.tcenter;

/**
 * 1:八字
 * 2:情感
 * 3:塔罗
 */
public enum TeacherTypeEnum {
    EIGHT(1),
    EMOTION(2),
    TAROT(3);
    private int type;
    TeacherTypeEnum(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
