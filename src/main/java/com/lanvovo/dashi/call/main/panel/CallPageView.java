/*
 * Contract for a call screen that takes call events as a CallEventListener, shows a
 * CallController's call info, hosts an avatar view, and switches its buttons and active state.
 */
package com.lanvovo.dashi.call.main.panel;

import android.view.View;

import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.main.page.service.CallEventListener;

/**
 * 通话页面视图
 */
public interface CallPageView extends CallEventListener {
    void setButtonsVisible(boolean visible);

    void showCallInfo(CallController callController);

    void attachAvatarView(View avatarView);

    void setActive(boolean active);

    void onDestroy();
}
