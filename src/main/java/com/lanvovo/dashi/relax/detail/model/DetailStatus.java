/*
 * Defines the five player states as int constants from 1 (waiting to start) to 5 (ended); the
 * class only groups them and holds no instance data.
 */
package com.lanvovo.dashi.relax.detail.model;

import java.io.Serializable;

public class DetailStatus implements Serializable {
    /**
     * 1 等待开始状态
     */
    public static final int STATUS_WAIT_START = 1;
    /**
     * 2 等待loading状态
     */
    public static final int STATUS_WAIT_LOADING = 2;
    /**
     * 3 正在收听状态
     */
    public static final int STATUS_LISTENNING = 3;
    /**
     * 4 暂停状态
     */
    public static final int STATUS_PAUSE = 4;
    /**
     * 5 结束状态
     */
    public static final int STATUS_END = 5;

    private static final long serialVersionUID = 7422207196038773560L;
}
