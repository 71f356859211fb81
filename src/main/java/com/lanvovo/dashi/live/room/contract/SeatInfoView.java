/*
 * Room component contract for the seat info area. It updates live status from three flags (own mic
 * on, speaker muted, reconnecting), clears the area, refreshes the host user and reacts to room
 * start and stop.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaView;

public interface SeatInfoView extends RoomComponent {
    void updateLiveStatus(boolean isMicSelfOn, boolean isSpeakerMuted, boolean isReconnect);

    void clearInfoArea();

    void refreshHostUser();

    void onRoomStopped();

    void onRoomStarted();

    void setInfoAreaCallback(RoomInfoAreaView.Callback callback);
}
