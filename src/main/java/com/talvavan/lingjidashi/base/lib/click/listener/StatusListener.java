package com.talvavan.lingjidashi.base.lib.click.listener;

/**
 * 状态监听接口，用于通知状态变化。
 */
public interface StatusListener {
    // 状态常量定义
    int STATE_OFF = 0; // 关闭状态
    /**
     * Values passed as status to onStatusChanged.
     */
    int STATE_ON = 1;  // 开启状态

    /**
     * 状态变化监听方法
     * @param status 状态值
     */
    void onStatusChanged(int status);
}
