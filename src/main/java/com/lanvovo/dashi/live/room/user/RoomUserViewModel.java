/*
 * Tracks two independent two-minute cooldowns in this live-room data store, one for rewards and
 * one for service recommendations. Each cooldown is stored as an absolute epoch-millisecond
 * restore time. A share call starts a cooldown and pushes the new timestamp to every listener
 * through listenerInvoke. The matching check call compares that timestamp with the current time
 * and shows a toast when the action is still blocked. The user-count share only forwards the count
 * to listeners and keeps no state.
 */
package com.lanvovo.dashi.live.room.user;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomDataStore;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.io.Serializable;

public class RoomUserViewModel extends LiveRoomDataStore implements Serializable {

    private static final long serialVersionUID = 4828868919134992580L;

    /**
     * Both timestamps start at zero, so both checks pass until a share call sets a cooldown.
     */
    public RoomUserViewModel() {
        this.init();
    }

    /**
     * 服务推荐冷却时间戳
     */
    private Long mServerRecommendRestoreTime;
    /**
     * 打赏冷却时间戳
     */
    private Long mRewardRestoreTime;

    private void notifyServerRecommendRestoreTime(LiveRoomListener listener) {
        // Uses the same onTimestampUpdate callback as the reward notifier, so a listener gets only
        // the timestamp value and no tag saying which cooldown it belongs to.
        listener.onTimestampUpdate(mServerRecommendRestoreTime);
    }

    private void notifyRewardRestoreTime(LiveRoomListener listener) {
        listener.onTimestampUpdate(mRewardRestoreTime);
    }

    private void init() {
        mServerRecommendRestoreTime = 0L;
        mRewardRestoreTime = 0L;
    }

    /**
     * 判断是否可打赏.
     *
     * @return true表示可以打赏.
     */
    public boolean checkCanSendReward() {
        long currentTime = System.currentTimeMillis();
        // The comparison is <=, so an action is still blocked at the exact restore millisecond.
        if (currentTime <= mRewardRestoreTime) {
            // Integer division truncates the remaining time. For example, 1,999 ms left shows as 1
            // second, and anything under 1,000 ms shows as 0.
            long timeLeft = (mRewardRestoreTime - currentTime) / 1000;
            ToastUtils2.showLongToast(getContext(), getContext().getResources().getString(R.string.live_room_cooling_time_tip, String.valueOf(timeLeft)));
            return false;
        }
        return true;
    }

    /**
     * Same logic as checkCanSendReward, applied to the service-recommendation cooldown.
     */
    public boolean checkCanSendServerRecommend() {
        long currentTime = System.currentTimeMillis();
        if (currentTime <= mServerRecommendRestoreTime) {
            long timeLeft = (mServerRecommendRestoreTime - currentTime) / 1000;
            ToastUtils2.showLongToast(getContext(), getContext().getResources().getString(R.string.live_room_cooling_time_tip, String.valueOf(timeLeft)));
            return false;
        }
        return true;
    }

    public Long getRewardRestoreTime() {
        return mRewardRestoreTime;
    }

    public Long getServerRecommendRestoreTime() {
        return mServerRecommendRestoreTime;
    }

    /**
     * 设置打赏恢复时间并通知监听者.
     */
    public void shareRewardRestoreTime() {
        // 2 * 60 * 1000 = 120,000 ms, so a reward is blocked for two minutes from this call.
        mRewardRestoreTime = System.currentTimeMillis() + 2 * 60 * 1000;
        listenerInvoke((listener -> notifyRewardRestoreTime(listener)));
    }

    public void shareSeatUpUserCount(int count) {
        // Passes the count straight to listeners without storing it.
        listenerInvoke((listener -> listener.onUserCountUpdate(count)));
    }

    public void shareServerRecommendRestoreTime() {
        mServerRecommendRestoreTime = System.currentTimeMillis() + 2 * 60 * 1000;
        listenerInvoke((listener -> notifyServerRecommendRestoreTime(listener)));
    }
}
