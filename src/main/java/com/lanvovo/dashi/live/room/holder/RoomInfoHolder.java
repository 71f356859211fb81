package com.lanvovo.dashi.live.room.holder;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;

/**
 * The room info of the live room now open, as the room's view model holds it; null when no room
 * information is loaded.
 */
public final class RoomInfoHolder {

    private RoomInfoHolder() {
    }

    public static IMRoomInfoModel getRoomInfo() {
        RoomInformationModel information = LiveRoomManager.getInstance().getLiveRoomViewModel()
                .getRoomInformationLiveData();
        return information == null ? null : information.getRoomInfo();
    }
}
