/*
 * Renders a limit-send tip into a container. Show clears the container, inflates the layout into
 * it, and makes the bottom input view non-clickable with a hint. Taps on the left and right views
 * go to the callback as 1 and 2.
 */
package com.lanvovo.dashi.answer.chat.bantip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.ResultCallback;

/**
 * Description :
 * 限制发送的界面
 */
public class LimitSendBanTipRenderer implements BanTipRenderer {
    private LayoutInflater inflater;
    private Context context;

    private ResultCallback<Integer> listener;
    public LimitSendBanTipRenderer(Context context, ResultCallback<Integer> listener) {
        inflater= LayoutInflater.from(context);
        this.listener=listener;
        this.context = context;
    }
    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
        // With attachToRoot true, the returned view is the container, so the lookups below search
        // the newly inflated children.
        View view=inflater.inflate(R.layout.answer_chat_limit_send_msg_ban_tip_item, container,true);
        ChatBottomView chatBottomView = view.findViewById(R.id.tea_chat_bottom);
        chatBottomView.setClickable(false);
        chatBottomView.setInputHint(context.getString(R.string.answer_chat_free_left_finish));

        View leftView = view.findViewById(R.id.v_left);
        leftView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    // The code 1 marks the left view; the right view sends 2, and the listener
                    // tells the taps apart by this value.
                    listener.onResult(1);
                }
            }
        });
        View rightView = view.findViewById(R.id.v_right);
        rightView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onResult(2);
                }
            }
        });
    }

    /**
     * The inflated views stay in place until another renderer's show clears the container.
     */
    @Override
    public void hide(ViewGroup container) {

    }
}
