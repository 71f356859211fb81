/*
 * Replaces the container's content with a tip for muted sending. The tip is a non-clickable chat
 * bottom bar that shows the given hint on a single line, with a left and a right touch area. Taps
 * on those areas pass 1 or 2 to the callback, each through a login-guarded listener. No state is
 * kept between calls, so hiding needs no cleanup.
 */
package com.lanvovo.dashi.answer.chat.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;

/**
 * LimitSendBanTipRenderer
 * 限制发言提示，左侧点击回调 1，右侧点击回调 2
 */

public class LimitSendBanTipRenderer implements TipRenderer {
    private LayoutInflater inflater;
    /**
     * Receives 1 for a left-area tap and 2 for a right-area tap; when it is null, taps are
     * ignored.
     */
    private ValueCallback2<Integer> callback;
    private Context context;
    private String hint;

    public LimitSendBanTipRenderer(Context context, String hint, ValueCallback2<Integer> callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.context = context;
        this.hint = hint;
    }

    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
        View view = inflater.inflate(R.layout.answer_chat_limit_send_msg_ban_tip_item, container, true);
        ChatBottomView bottomView = view.findViewById(R.id.tea_chat_bottom);
        bottomView.setClickable(false);
        bottomView.setInputHint(hint);
        bottomView.setMaxLine(1);
        view.findViewById(R.id.v_left).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.accept(1);
                }
            }
        });
        view.findViewById(R.id.v_right).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.accept(2);
                }

            }
        });
    }


    /**
     * Nothing to undo: each renderer here clears the container at the start of its own show.
     */
    @Override
    public void hide(ViewGroup container) {

    }
}
