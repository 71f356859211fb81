package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Single;

import java.util.List;

/**
 * Seat list holder. Entries are RoomSeatModel, and the query methods look seats up by userId.
 */
public interface ConsultCardRecord extends RoomComponent {
    boolean isUserSeatUp(String userId);

    /**
     * This is the only asynchronous member. It yields an HttpModel typed with IMSeatListModel.
     */
    Single<HttpModel<IMSeatListModel>> requestSeatList(final IMRoomInfoModel model);

    void addSeat(RoomSeatModel seat);

    void setMicStatus(SeatUpMicStatusEnum seatUpMicStatusEnum);

    void replaceSeats(List<RoomSeatModel> seats);

    void appendSeats(List<RoomSeatModel> seats);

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

    boolean isSeatOwner(String userId);

    boolean isQueueEmpty();

    boolean isFirstSeatSelf();

    boolean isMicPlaying();

    boolean isFirstSeatUser(String userId);

    boolean isSecondSeatUser(String userId);

    int getSeatCount();

    void release();

    /**
     * Whether the user has an entry anywhere in the seat queue, not only at its head.
     */
    boolean containsUser(String userId);

    /**
     * The current user applied for a seat: the seat list is fetched again.
     */
    void onSeatApplied();

    /**
     * The current user left the seat queue: the seat list is fetched again.
     */
    void onSeatQueueQuit();
}
