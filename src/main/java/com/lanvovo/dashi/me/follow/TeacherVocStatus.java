/*
 * Maps teacher voice states (closed, open, disabled) to integer codes 0, 1 and 2.
 */
package com.lanvovo.dashi.me.follow;

/**
 * 老师语音状态
 *
 */
public enum TeacherVocStatus {
    CLOSE(0),//关闭
    OPEN(1),//开启
    DISABLE(2),//禁用
    ;

    private int vocStatus;

    TeacherVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public int getVocStatus() {
        return vocStatus;
    }
}
