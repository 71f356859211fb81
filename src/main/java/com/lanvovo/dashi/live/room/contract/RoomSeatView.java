/*
 * Contract for one seat in the room: it reports whether the seat is occupied, owned or speaking,
 * and gives its id. It also sets the seat text, shows and updates apply-for-seat requests, and
 * handles coin rewards and clearing.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

public interface RoomSeatView extends BaseComponentView {
    boolean isSeatOccupied();

    boolean isSeatEmpty();

    void setSeatText(String text);

    /**
     * The reward flag is only passed when the apply UI is first shown; updateApplySeat takes just
     * the model.
     */
    void showApplySeat(ApplySeatModel applySeat, boolean isRockReward);

    void updateApplySeat(ApplySeatModel applySeat);

    void clearSeat();

    boolean isOwner();

    boolean isSpeaking();

    String getSeatId();

    void onUserRewardCoin(IMUserRewardCoinModel rewardCoin);

    void setApplyEnabled(boolean isEnabled);
}
