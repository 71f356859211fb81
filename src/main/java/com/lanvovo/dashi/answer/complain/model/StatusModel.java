/*
 * Wraps a single integer status code whose setter returns the instance, allowing chained calls.
 */
package com.lanvovo.dashi.answer.complain.model;

/**
 * Desc 申请仲裁状态
 */
public class StatusModel {

    private int status;

    public StatusModel(int status) {
        this.status = status;
    }

    public StatusModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }
}
