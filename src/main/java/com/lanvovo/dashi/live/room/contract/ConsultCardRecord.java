package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Seat list holder. Entries are RoomSeatModel, and the query methods look seats up by userId.
 */
public interface ConsultCardRecord extends RoomComponent {
    boolean isSeatOccupied(String userId);

    /**
     * This is the only asynchronous member. It yields an HttpModel typed with IMSeatListModel.
     */
    Observable<HttpModel<IMSeatListModel>> loadSeatList(final IMRoomInfoModel model);

    void addSeat(RoomSeatModel seat);

    void updateMicStatus(SeatUpMicStatusEnum seatUpMicStatusEnum);

    void setSeats(List<RoomSeatModel> seats);

    void addSeats(List<RoomSeatModel> seats);

    void removeSeat(RoomSeatModel seatModel);

    /**
     * from and to are int positions in the seat list.
     */
    void moveSeat(int from, int to);

    /**
     * Returns a single RoomSeatModel. This contract does not fix the result for an empty list.
     */
    RoomSeatModel peekFirst();

    void clear();

    boolean hasSeat(String userId);

    boolean isMicOpen();

    boolean hasEmptySeat();

    boolean isSeatFull();

    boolean isSeatLocked(String userId);

    boolean isSeatApplied(String userId);

    int getSeatCount();

    void refreshSeats();
}
