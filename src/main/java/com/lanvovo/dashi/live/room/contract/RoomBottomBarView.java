package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;

/**
 * Bottom bar component with roles that can be plugged in.
 */
public interface RoomBottomBarView extends RoomComponent{

    void onRebind();

    void onDestroy();

    void showFreeChatTips();

    /**
     * Sets the bar state's camera flag (BottomBarState.setEnabled).
     */
    void setMicEnabled(boolean visible);

    /**
     * Adds role-specific views to the bar.
     */
    void setRoleMenuProvider(RoomBottomBarRoleView roleView);

    void showTeacherMenu();

    /**
     * After the user sent a reward (the manager calls this before the seat-apply component gets the coin model).
     */
    void onRewardSent();

    void setSeatMicOn(boolean enabled);

    void hideBottomItems();

    /**
     * Switches the bar to its text input.
     */
    void showChatInput();
}
