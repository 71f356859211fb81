package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;

public interface RoomStatusContract extends BaseComponentView {

    /**
     * The type argument tells the implementation which kind of live end happened.
     */
    void onLiveEnd(int type);

    void onLiveStart();

    void showStatus(String status);

    void onRoomReset();

    void clearStatusText();
}
