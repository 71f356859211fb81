/*
 * Renders one tag of the guess-you-want card, choosing highlighted or plain styling from its
 * select flag. Taps are forwarded, with the tag and its adapter position, to the callback given at
 * construction; the callback's owner decides what a tap changes.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A tag of the "guess you want" card: its name, the selected one highlighted; a tap reports the
 * tag and its index (the card then shows that tag's questions).
 */
public class TagBinder extends ItemViewBinder<GuessYouWantCardModel.TagBean, RViewHolder> {

    private final IndexedCallback<Object> callback;

    public TagBinder(IndexedCallback<Object> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_asks_title_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull GuessYouWantCardModel.TagBean tag) {
        // Both branches set the background and the text colour because holders are recycled; a
        // holder that last showed a selected tag would otherwise keep the highlight drawable on an
        // unselected one.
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
                if (callback != null) {
                    // The position is taken at tap time and may be -1 (RecyclerView.NO_POSITION)
                    // if the item was removed before the click is handled.
                    callback.call(tag, holder.getAdapterPosition());
                }
            }
        });
    }
}
