/*
 * Static shortcuts into the LiveRoomManager singleton's room information, reaching the seat list
 * and room info through a chain of getters. Each call walks the chain anew; nothing is cached
 * here.
 */
package com.lanvovo.dashi.live.room.queue;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;

public class RoomDataAccess {

    public static IMSeatListModel getSeatList() {
        return getRoomInformation().getSeatList();
    }

    public static RoomInformationModel getRoomInformation() {
        return getRoomViewModel().getLiveRoomViewModel().getRoomInformationLiveData();
    }

    public static IMRoomInfoModel getRoomInfo() {
        return getRoomInformation().getRoomInfo();
    }

    private static LiveRoomManager getRoomViewModel() {
        return LiveRoomManager.getInstance();
    }
}
