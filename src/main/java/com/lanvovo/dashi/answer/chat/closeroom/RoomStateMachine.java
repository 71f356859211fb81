/*
 * Keeps one active BanTipRenderer for a container. Changing state hides the old one before the new
 * one shows.
 */
package com.lanvovo.dashi.answer.chat.closeroom;

import com.lanvovo.dashi.answer.chat.bantip.BanTipRenderer;
import android.view.ViewGroup;

/**
 * Description:群聊业务状态机
 *
 */
public class RoomStateMachine {
    private ViewGroup container;
    private BanTipRenderer currentState;

    public RoomStateMachine(ViewGroup container) {
        this.container = container;
    }

    public void changeState(BanTipRenderer newState) {
        if (currentState != null) {
            currentState.hide(container);
        }
        // The new state must be non-null, since show is called on it directly.
        currentState = newState;
        newState.show(container);
    }
}
