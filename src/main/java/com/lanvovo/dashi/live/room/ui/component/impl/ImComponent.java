package com.lanvovo.dashi.live.room.ui.component.impl;

import android.view.View;

import com.lanvovo.dashi.live.room.component.contract.ImView;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;

/**
 * The room's IM component: the component manager registers it among the bottom components and
 * other components reach it as {@link ImView}. Written from its callers (the manager, the
 * {@link ImView} contract and its split-out message callback {@link ImMessageAction}); the room's
 * message handling itself is not in the tree, so it keeps no message state of its own.
 */
public class ImComponent extends BaseRoomComponent implements ImView {

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initData() {
    }

    /**
     * The two Strings {@link ImMessageAction} hands over, in its order.
     */
    void handleMessage(String first, String second) {
    }

    @Override
    public void reset() {
    }

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }
}
