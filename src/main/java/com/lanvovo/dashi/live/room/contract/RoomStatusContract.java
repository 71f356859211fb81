package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

/**
 * 直播间状态.
 */
public interface RoomStatusContract extends RoomComponent {

    /**
     * 是否开播。
     *
     * @return 是否开播
     */
    boolean isRoomOpen();

    /**
     * 是否管理员。
     *
     * @param userId 用户id
     * @return 是否管理员
     */
    boolean isAdmin(String userId);

    /**
     * 被禁言了。
     *
     * @return 是否被禁言了
     */
    boolean isUserMuted(String userId);

    /**
     * 刷新状态。
     */
    void refreshStatus();

    /**
     * 启动播放。
     */
    void onStart();

    /**
     * 停止播放。
     */
    void onStop();

    /**
     * 恢复播放。
     */
    void onResume();

    /**
     * 暂停播放。
     */
    void onPause();

    /**
     * 拿到最新状态的回调。
     */
    void onStatusChanged();

    /**
     * The type argument tells the implementation which kind of live end happened.
     */
    void onLiveEnd(int type);

    void onLiveStart();

    void showStatus(String status);

    void onRoomReset();

    void clearStatusText();
}
