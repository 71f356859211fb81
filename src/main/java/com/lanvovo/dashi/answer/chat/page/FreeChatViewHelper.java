package com.lanvovo.dashi.answer.chat.page;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

/**
 * The free chat page's own views: the title with the teacher's name, the connection tip, the
 * unread count, the call bar (shown while a call runs, with its time) and the top bar.
 */
class FreeChatViewHelper {

    private View topBar;
    private TextView titleView;
    private TextView connectTipView;
    private TextView unreadView;
    private TextView callTimeView;
    private View callView;
    private boolean calling;

    void initView(View root) {
        topBar = root.findViewById(R.id.free_chat_top_bar);
        titleView = root.findViewById(R.id.free_chat_title);
        connectTipView = root.findViewById(R.id.free_chat_connect_tip);
        unreadView = root.findViewById(R.id.free_chat_unread);
        callTimeView = root.findViewById(R.id.free_chat_call_time);
        callView = root.findViewById(R.id.call_lay);
    }

    /** The teacher the user chats with (the other user only names the room when there is no teacher). */
    void bindUser(Activity activity, RoomUserModel toUser, RoomUserModel extUser, boolean isFromHome, boolean hasLastService) {
        RoomUserModel user = toUser != null ? toUser : extUser;
        if (titleView != null && user != null) {
            titleView.setText(user.getNickname());
        }
    }

    void setUnreadNum(int unreadNum) {
        if (unreadView != null) {
            unreadView.setText(unreadNum > 0 ? String.valueOf(unreadNum) : "");
            unreadView.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    void setConnectTip(String tip) {
        if (connectTipView != null) {
            connectTipView.setText(tip);
        }
    }

    void showCallView() {
        if (callView != null) {
            callView.setVisibility(View.VISIBLE);
        }
    }

    void hideCallView() {
        if (callView != null) {
            callView.setVisibility(View.GONE);
        }
    }

    void setCalling(boolean calling) {
        this.calling = calling;
        if (!calling && callTimeView != null) {
            callTimeView.setText("");
        }
    }

    /** The call's running time in seconds, shown while calling. */
    void updateCallTime(int callTime) {
        if (calling && callTimeView != null) {
            callTimeView.setText(TimeFormatter.formatClock(callTime));
        }
    }

    void showTopBar() {
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
    }

    /** Folds the top bar away (true) or shows it again (false), as the list scrolls. */
    void collapseTopBar(boolean collapse) {
        if (topBar != null) {
            topBar.setVisibility(collapse ? View.GONE : View.VISIBLE);
        }
    }
}
