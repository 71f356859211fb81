package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

/**
 * 推流播放。
 */
public interface RoomPlayerContract extends RoomComponent {


    /**
     * 开始播放。
     */
    void startPlayer();

    /**
     * 停止播放。
     */
    void stopPlayer();
}
