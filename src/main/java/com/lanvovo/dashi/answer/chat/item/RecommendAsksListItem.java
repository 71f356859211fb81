/*
 * Binds one suggested question as a text row. A tap goes through LoginGuardClickListener and hands
 * the question bean and its adapter position to the IndexedCallback that RecommendAsksItem
 * supplies.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 猜您想问的问题title
 *
 */
public class RecommendAsksListItem extends BaseMsgItem<AutomaticResponseMsg.TagBean.ListBean, RViewHolder> {
    private BaseLingJiActivity activity;
    /**
     * Callback for question taps. When it is null, a tap does nothing.
     */
    private IndexedCallback listener2;

    public RecommendAsksListItem(BaseLingJiActivity activity, ChatEventListener listener, IndexedCallback listener2) {
        super(listener);
        this.activity = activity;
        this.listener2 = listener2;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RViewHolder(layoutInflater.inflate(R.layout.answer_chat_recommend_asks_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AutomaticResponseMsg.TagBean.ListBean msg) {
        holder.setText(R.id.tv_title, msg.getAsk());
        holder.setOnClickListener(R.id.tv_title, new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener2 != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects where the holder is when it is tapped.
                    listener2.call(msg, holder.getAdapterPosition());
                }
            }
        });
    }
}
