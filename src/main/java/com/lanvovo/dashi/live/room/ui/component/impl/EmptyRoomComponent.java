/*
 * A no-op implementation of RoomBaseContractView: every getter returns null, both boolean
 * callbacks return false and each void method has an empty body. It keeps no state, so calls may
 * come in any order and nothing done through it affects later calls. Any caller handed this object
 * must therefore handle null from every accessor, including getTag and getListener.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.content.Intent;

import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.ConsultCardDispatcher;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.contract.InviteSeatPresenter;
import com.lanvovo.dashi.live.room.contract.RoomActionView;
import com.lanvovo.dashi.live.room.contract.RoomAudienceView;
import com.lanvovo.dashi.live.room.contract.RoomBaseContractView;
import com.lanvovo.dashi.live.room.contract.RoomBottomBarView;
import com.lanvovo.dashi.live.room.mvp.contract.RoomChatView;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.mvp.contract.RoomInputView;
import com.lanvovo.dashi.live.room.mvp.contract.RoomOverlayView;
import com.lanvovo.dashi.live.room.mvp.contract.RoomParentView;
import com.lanvovo.dashi.live.room.contract.RoomSeatApplyView;
import com.lanvovo.dashi.live.room.contract.RoomSeatView;
import com.lanvovo.dashi.live.room.contract.RoomStateView;
import com.lanvovo.dashi.live.room.mvp.contract.RoomTopBarView;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

/**
 * 空实现
 */
public class EmptyRoomComponent implements RoomBaseContractView {
    @Override
    public RoomStateView getRoomState() {
        return null;
    }

    @Override
    public AnimComponent getAnimComponent() {
        return null;
    }

    @Override
    public RoomChatView getChatComponent() {
        return null;
    }

    @Override
    public RoomActionView getActionView() {
        return null;
    }

    @Override
    public ConsultCardRecord getBarrageComponent() {
        return null;
    }

    /**
     * Returns null for any tag, so a lookup through this object never finds a component, even
     * after addComponent.
     */
    @Override
    public RoomComponent findComponent(String tag) {
        return null;
    }

    @Override
    public InviteSeatPresenter getUserComponent() {
        return null;
    }

    @Override
    public RoomSeatApplyView getPanelComponent() {
        return null;
    }

    @Override
    public RoomBottomBarView getBottomComponent() {
        return null;
    }

    @Override
    public com.lanvovo.dashi.reward.drawer.RewardDrawerActions getDrawerComponent() {
        return null;
    }

    @Override
    public RoomTopBarView getTopComponent() {
        return null;
    }

    /**
     * Discards the argument; nothing is tracked, so removing a component that was never added is
     * harmless.
     */
    @Override
    public void removeComponent(RoomComponent roomComponent) {

    }

    /**
     * Returns null whatever class is asked for, so callers must not assume a component of type T
     * exists.
     */
    @Override
    public <T extends RoomComponent> T getComponentByClass(Class<T> cls) {
        return null;
    }

    @Override
    public RoomParentView getParentComponent() {
        return null;
    }

    @Override
    public void dispatchVisibility(boolean hide) {

    }

    @Override
    public RoomComponentListener getListener() {
        return null;
    }

    @Override
    public RoomAudienceView getVideoComponent() {
        return null;
    }

    @Override
    public RoomInputView getInputComponent() {
        return null;
    }

    @Override
    public ComponentProvider getRoomComponent() {
        return null;
    }

    @Override
    public RoomSeatView getSeatComponent() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public RoomOverlayView getOverlayComponent() {
        return null;
    }

    @Override
    public void addComponent(RoomComponent roomComponent) {

    }

    /**
     * Returning false reports the result as not consumed, so the caller may offer it to other
     * handlers.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public ConsultCardDispatcher getDialogComponent() {
        return null;
    }

    /**
     * Nothing was acquired, so there is nothing to release here.
     */
    @Override
    public void onDestroyComponent() {

    }
}
