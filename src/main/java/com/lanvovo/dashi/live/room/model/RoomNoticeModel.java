/*
 * Carries one notice string, set through either constructor or the chaining setter.
 */
package com.lanvovo.dashi.live.room.model;

import java.io.Serializable;

/**
 * des:房间公告信息模型
 */
public class RoomNoticeModel implements Serializable {

    private static final long serialVersionUID = 5390325647165522002L;

    private String notice;

    public RoomNoticeModel setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    /**
     * Leaves notice null until setNotice is called.
     */
    public RoomNoticeModel() {

    }

    public String getNotice() {
        return notice;
    }

    public RoomNoticeModel(String notice) {
        this.notice = notice;
    }
}
