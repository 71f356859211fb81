package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;

/**
 * Bottom bar component with roles that can be plugged in.
 */
public interface RoomBottomBarView extends RoomComponent{

    void refreshBottomBar();

    void hideBottomBar();

    void showBottomBar();

    /**
     * Boolean form of the separate show and hide methods.
     */
    void setBottomBarVisible(boolean visible);

    /**
     * Adds role-specific views to the bar.
     */
    void addRoleView(RoomBottomBarRoleView roleView);

    void onBottomBarClick();

    void showChatInput();

    void setInputEnabled(boolean enabled);

    void hideBottomItems();
}
