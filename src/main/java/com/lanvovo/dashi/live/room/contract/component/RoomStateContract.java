package com.lanvovo.dashi.live.room.contract.component;

import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;

/**
 * The room's state component: refreshes the room state and tells the live type.
 */
public interface RoomStateContract {

    void onRoomStateRefresh();

    LiveTypeEnum getLiveType();
}
