/*
 * Static shortcuts that read the current live room's state through the LiveRoomManager singleton,
 * its view model and the room information model it holds. Each call walks that chain again, so
 * results reflect whatever model the view model holds at that moment.
 */
package com.lanvovo.dashi.live.room.state;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;

/**
 * 当前直播间信息
 */
public class CurrentLiveRoom {
    /**
     * Seat list and room info both go through getRoomInformation.
     */
    public static IMSeatListModel getSeatList() {
        return getRoomInformation().getSeatList();
    }

    public static RoomInformationModel getRoomInformation() {
        return getLiveRoomManager().getLiveRoomViewModel().getRoomInformationLiveData();
    }

    public static IMRoomInfoModel getRoomInfo() {
        return getRoomInformation().getRoomInfo();
    }

    private static LiveRoomManager getLiveRoomManager() {
        return LiveRoomManager.getInstance();
    }
}
