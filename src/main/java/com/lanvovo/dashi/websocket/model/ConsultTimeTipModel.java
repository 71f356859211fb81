/*
 * Plain Serializable holder for a finished flag and a remaining-time count, set through either
 * constructor or the setters.
 */
package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * 咨询时间提示
 */
public class ConsultTimeTipModel implements Serializable {
    private static final long serialVersionUID = 7338221010600835077L;

    /**
     * 是否完成
     */
    private boolean isFinish;

    /**
     * 剩余时长
     */
    private int residueTime;

    /**
     * Leaves residueTime at its default 0; use the two-argument constructor when a remaining time
     * must go with the flag.
     */
    public ConsultTimeTipModel(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public int getResidueTime() {
        return residueTime;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setResidueTime(int residueTime) {
        this.residueTime = residueTime;
    }

    public ConsultTimeTipModel(boolean isFinish, int residueTime) {
        this.isFinish = isFinish;
        this.residueTime = residueTime;
    }
}
