/*
 * Contract for the object that owns a live room's components and hands them out to callers. It
 * offers one typed getter per component, or a lookup by class through getComponent. Through it,
 * components reach each other without holding direct references.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;
import com.lanvovo.dashi.live.room.ui.component.impl.AnimComponent;
import com.lanvovo.dashi.reward.drawer.RewardDrawerHelper;

public interface RoomComponentHost extends BaseComponentView {

    RoomApplySeatView getApplySeatView();

    RoomServerCardView getServerCardView();

    /**
     * Returns the concrete AnimComponent class from the impl package rather than a contract
     * interface, so callers depend on that implementation directly.
     */
    AnimComponent getAnimComponent();

    RoomLiveView getLiveView();

    RoomSeatListView getSeatListView();

    RoomAudioView getAudioView();

    RoomMessageView getMessageView();

    RoomToolBoxView getToolBoxView();

    RoomSeatView getSeatView();

    RoomInfoView getInfoView();

    RoomTeacherView getTeacherView();

    RoomControlView getControlView();

    RoomQuestionView getQuestionView();

    RoomView getRoomView();

    RewardDrawerHelper getRewardHelper();

    void refreshLayout();

    RoomLiveTypeView getLiveTypeView();

    RoomServerCardHelper getServerCard();

    RoomBottomView getBottomView();

    RoomExtraView getExtraView();

    <T extends BaseComponentView> T getComponent(Class<T> componentClass);
}
