/*
 * Pairs a status code with a remaining-time counter that callers count down one unit at a time;
 * each setter returns the instance for chaining.
 */
package com.lanvovo.dashi.answer.complain.model;

/**
 * Desc 剩余时间
 */
public class RemainTimeModel {
    /**
     * 状态
     */
    private int status;
    /**
     * 剩余时间
     */
    private long remainTime;

    public RemainTimeModel(int status, long remainTime) {
        this.status = status;
        this.remainTime = remainTime;
    }

    public RemainTimeModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public RemainTimeModel setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * 自减
     */
    public void decreaseRemainTime() {
        // Clamps at zero: 3 steps to 2 and 1 steps to 0, while 0 or any negative value becomes 0,
        // so repeated calls never go below zero.
        if (remainTime <= 0) {
            remainTime = 0;
        } else {
            remainTime = remainTime - 1;
        }
    }
}
