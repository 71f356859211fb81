package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

/**
 * Seat-apply component exposing its apply state to callers.
 */
public interface RoomSeatApplyView extends RoomComponent{

    boolean isApplying();

    void showApplyMessage(String message);

    void updateRewardCoin(IMUserRewardCoinModel model);

    void clearApplyState();

    void showApplySeat(ApplySeatModel model);

    void setApplyEnabled(boolean enabled);

    boolean isSeatApplyOpen();

    /**
     * The closeApply flag picks whether this call closes the apply panel.
     */
    void toggleApplySeat(ApplySeatModel applySeatModel, boolean closeApply);

    /**
     * This is a separate query from isApplying and isSeatApplyOpen.
     */
    boolean hasApplySeat();

    String getApplyText();
}
