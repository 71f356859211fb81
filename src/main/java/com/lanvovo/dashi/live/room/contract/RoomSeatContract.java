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
 * 麦位.
 */
public interface RoomSeatContract extends RoomComponent {

    /**
     * 该放麦是否可用。
     *
     * @return 是否占用
     */
    boolean isSeatLocked(String seatNo);

    /**
     * 加载座位列表
     *
     * @param roomInfoModel 房间信息
     * @return Observable<HttpModel < IMSeatListModel>>
     */
    Observable<HttpModel<IMSeatListModel>> loadSeatList(IMRoomInfoModel roomInfoModel);


    /**
     * 交换麦位。
     */
    void swapSeat(int fromSeatNo, int toSeatNo);

    /**
     * 老师麦。
     *
     * @return 是否老师
     */
    boolean isHost(String userId);

    /**
     * 正在说话。
     *
     * @param userId 用户id
     * @return 是否正在播放
     */
    boolean isSpeaking(String userId);


    /**
     * 在当前用户是否麦位上。
     *
     * @param userId 用户id
     * @return 是否在麦上
     */
    boolean isOnSeat(String userId);

    /**
     * 麦位是否被占用。
     *
     * @param userId 用户id
     * @return 是否被占用
     */
    boolean isSeatOccupied(String userId);

    /**
     * 麦位是否已经满人。
     *
     * @return 麦位上是否已经满人。
     */
    boolean isFull();

    /**
     * 更新麦位列表.
     *
     * @param seatList 麦位列表
     */
    void updateSeatList(List<RoomSeatModel> seatList);

    /**
     * 重置麦位列表.
     */
    void resetSeats();


    /**
     * 添加麦位.
     *
     * @param seatModel 麦位
     */
    void addSeat(RoomSeatModel seatModel);

    /**
     * 移除麦上用户。
     *
     * @param seatUid 麦位
     */
    void removeSeat(RoomSeatModel seatUid);

    /**
     * Sets the up-mic status that goes with the seat list.
     */
    void setUpMicStatus(SeatUpMicStatusEnum status);
    /**
     * 清除麦位列表。
     */
    void clear();

    /**
     * 是否有空的麦位
     *
     * @return 是否有空的麦位
     */
    boolean hasEmptySeat();

    /**
     * 麦位数量
     *
     * @return 麦位数量
     */
    int getSeatCount();

    /**
     * 拿到麦顺。
     *
     * @return 麦顺
     */
    RoomSeatModel peekFirst();

    /**
     * Whether the seat component is currently usable.
     */
    boolean isEnabled();

    /**
     * Replaces the whole seat list. updateSeatList, addSeat and removeSeat change it instead.
     */
    void setSeatList(List<RoomSeatModel> data);
}
