/*
 * Pairs the room's info model with its seat list so both travel together as one Serializable
 * value. The constructor sets both parts, and the chained setters replace either one on the same
 * instance. toString prints both parts through their own toString.
 */
package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;

import java.io.Serializable;

/**
 * des:房间信息(包含直播间用户信息与座位信息)
 */
public class RoomInformationModel implements Serializable {

    private static final long serialVersionUID = -4679057986932305955L;

    private IMRoomInfoModel roomInfo;

    private IMSeatListModel seatList;

    /**
     * Neither argument is checked, so either part can be null, and callers of the getters must
     * allow for that.
     */
    public RoomInformationModel(IMRoomInfoModel roomInfo, IMSeatListModel seatList) {
        this.roomInfo = roomInfo;
        this.seatList = seatList;
    }

    public IMRoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    public IMSeatListModel getSeatList() {
        return seatList;
    }

    public RoomInformationModel setRoomInfo(IMRoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public RoomInformationModel setSeatList(IMSeatListModel seatList) {
        this.seatList = seatList;
        return this;
    }

    @Override
    public String toString() {
        return "RoomInformationModel{" +
                "roomInfo=" + roomInfo +
                ", seatList=" + seatList +
                '}';
    }
}
