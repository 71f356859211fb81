/*
 * Room component contract with two argument-free notices: the room state changed, or it was reset.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface RoomStateView extends RoomComponent {
    void onStateChanged();

    void onStateReset();
}
