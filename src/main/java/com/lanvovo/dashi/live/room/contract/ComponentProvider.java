package com.lanvovo.dashi.live.room.contract;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawerView;

/**
 * Central lookup for room components, so callers reach other components through this provider
 * instead of holding direct references.
 */
public interface ComponentProvider extends RoomComponent {

    RoomAnimStateView getAnimState();

    AnimComponent getAnimComponent();

    RoomSeatInfoView getSeatInfo();

    RoomActionView getRoomState();

    RoomAudienceView getAudience();

    RoomInviteSeatView getInviteSeat();

    BottomBarComponent getBottomBar();

    SeatApplyComponent getSeatApply();

    RewardDrawerView getRewardDrawer();

    RoomConsultCardView getConsultCard();

    <T extends RoomComponent> T findComponentByClass(Class<T> componentClass);

    RoomSeatApplyView getRoomSeatApply();

    RoomActionPanel getRoomAction();

    RoomImageView getRoomImageView();

    RoomBaseContractView getRoomBase();

    RoomBottomBarView getBottomBarView();

    RoomInfoView getRoomInfo();

    RoomVideoView getRoomVideo();

    RoomBottomView getRoomBottom();

    /**
     * Resets all provided components.
     */
    void resetComponents();

    Context getContext();

    Fragment getFragment();

    LifecycleOwner getLifecycleOwner();

    View getRootView();
}
