package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

/**
 * 控制按钮。
 */
public interface RoomControlContract extends RoomComponent {

    /**
     * 显示控制。
     */
    void showControl();

    /**
     * 隐藏控制。
     */
    void hideControl();

    /**
     * 设置控制按钮的模式。
     *
     * @param mode 按钮模式
     */
    void setControlMode(int mode);

    /**
     * 按钮模式的变化。
     *
     * @param oldMode 旧值
     * @param newMode 新值
     */
    void onControlChanged(int oldMode, int newMode);

    /**
     * 重置按钮状态。
     */
    void resetControl();

    /**
     * 激活按钮状态。
     */
    void enableControl();

    /**
     * 设置音量。
     */
    void setVolume(int volume);

    /**
     * 按钮被点击
     */
    void onControlClick();
}
