/*
 * Defines the contract for a live-room bottom input bar. An implementation is set up through init
 * with a context, a lifecycle owner, the dynamic button bar, the edit-input view and the
 * link/applying flags. Clicks reach the host through the callback given to bindData. Media state
 * arrives through updateState. The input text can be read, written and reset, and the bar exposes
 * the user role it was built for.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.input.ActionCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.ClickInterceptor;
import com.lanvovo.dashi.live.room.widget.bottombar.MediaControlState;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * 输入框
 */
public interface BottomInputBar {
    void init(Context context, LifecycleOwner lifecycleOwner, DynamicBar bottomBarView, RoomBottomEditInputBar inputBarView, boolean isInLink, boolean isApplying);

    void updateState(MediaControlState data);

    void bindData(ActionCallback actionCallback);

    UserRoleEnum getUserRole();

    void setClickInterceptor(ClickInterceptor interceptor);

    void setInputText(String s);

    String getInputText();

    void reset();

    void setBackgroundRes(int resId);

}
