package com.lanvovo.dashi.answer.chat.closeroom;

import android.view.ViewGroup;

/**
 * Description:群聊业务状态机
 *
 */
public class RoomStateMachine {
    private ViewGroup container;
    private OperationProvider currentState;

    public RoomStateMachine(ViewGroup container) {
        this.container = container;
    }

    /**
     * Exit runs on the old state before the new one enters, so the old state can stop its work
     * before the container is reused.
     */
    public void changeState(OperationProvider newState) {
        if (currentState != null) {
            currentState.onExit(container);
        }
        currentState = newState;
        newState.onEnter(container);
    }
}
