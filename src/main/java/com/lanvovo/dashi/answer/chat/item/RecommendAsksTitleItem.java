/*
 * Binds one tag chip and styles it by its select flag: a selected tag gets an orange rounded
 * background with white text, and an unselected one gets a transparent background with
 * hint-coloured text. A tap goes through LoginGuardClickListener to the IndexedCallback with the
 * tag and its adapter position. RecommendAsksItem uses that callback to move the selection and
 * refresh both lists.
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
 * 猜您想问标题tag
 *
 */
public class RecommendAsksTitleItem extends BaseMsgItem<AutomaticResponseMsg.TagBean, RViewHolder> {
    private BaseLingJiActivity activity;
    /**
     * Callback for tag taps. When it is null, tapping a chip changes nothing.
     */
    private IndexedCallback listener2;

    public RecommendAsksTitleItem(BaseLingJiActivity activity, ChatEventListener listener, IndexedCallback listener2) {
        super(listener);
        this.activity = activity;
        this.listener2 = listener2;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RViewHolder(layoutInflater.inflate(R.layout.answer_chat_recommend_asks_title_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AutomaticResponseMsg.TagBean tag) {
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the styling of the other state.
        if (tag.isSelect()) {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.base_bg_14corner_ff6c00);
            holder.setTextColor(R.id.tv_title, holder.getColor(R.color.oms_mmc_white));
        } else {
            holder.setBackgroundColor(R.id.tv_title, holder.getColor(R.color.oms_mmc_transparent));
            holder.setTextColor(R.id.tv_title, holder.getColor(R.color.base_txt_color_hint));
        }
        holder.setText(R.id.tv_title, tag.getName());
        holder.setOnClickListener(R.id.tv_title, new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener2 != null) {
                    // The position is read when the chip is clicked, so it matches the tag's index
                    // in the parent adapter at that moment.
                    listener2.call(tag, holder.getAdapterPosition());
                }
            }
        });
    }
}
