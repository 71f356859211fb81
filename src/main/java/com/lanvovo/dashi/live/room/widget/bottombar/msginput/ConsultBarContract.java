/*
 * Declares what a bottom-bar message-input variant exposes to its host: its user role, the typed
 * text, syncing button selection from a BottomBarState, one-time setup through init, listener and
 * room-state setters, a bar refresh and release.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarState;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomBarRoleView;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarItem;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

public interface ConsultBarContract {


    UserRoleEnum getRole();

    String getInputText();

    void syncButtonStates(BottomBarState bottomBarState);

    /**
     * Takes the host's context, lifecycle owner, the DynamicBar to fill and the edit-input root,
     * plus flags for the extend feature and reward visibility.
     */
    void init(Context context, LifecycleOwner lifecycleOwner, DynamicBar bar,
               RoomBottomEditInputBar editInputBarRoot, boolean extendEnabled,
               boolean rewardVisible);

    void setClickListener(RoomBottomBarRoleView listener);

    void setInputText(String text);

    void setRoomState(int state);

    void setEditListener(BottomBarItem listener);

    void refreshBar();

    void setLiveSphereType(int liveSphereType);

    void release();

}
