/*
 * Declares the seat-application component that ComponentProvider.getApplySeatComponent returns:
 * seat and queue checks, applying, retries, the queue dialog and an apply-allowed flag.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

public interface RoomSeatApplyView extends RoomComponent{

    boolean isUserOnSeat();

    void applyOnSeat(String message);

    /**
     * The bottom bar's onRewardSent note says the manager calls that method before this one gets
     * the coin model.
     */
    void sendCall(IMUserRewardCoinModel model);

    void performApplyClick();

    void onSeatApplyRetry(ApplySeatModel model);

    void setApplyAllowed(boolean enabled);

    boolean isInSeatOrQueue();

    void showQueueDialog(ApplySeatModel applySeatModel, boolean closeApply);

    boolean isApplyAllowed();

    String getSeatUserUid();
}
