/*
 * Renders one question of the selected tag into the list-item layout and, on tap, hands the
 * question and its current adapter position to the callback passed in. The click goes through a
 * LoginGuardClickListener, whose doClick does the reporting.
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
 * A question of the "guess you want" card's selected tag: its text; a tap reports the question.
 */
public class ListBinder extends ItemViewBinder<GuessYouWantCardModel.TagBean.ListBean, RViewHolder> {

    private final IndexedCallback<Object> callback;

    public ListBinder(IndexedCallback<Object> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_chat_recommend_asks_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull GuessYouWantCardModel.TagBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getAsk());
        holder.setOnClickListener(R.id.tv_title, new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    // The position is read at tap time rather than at bind time, so it reflects
                    // the item's place after any inserts or removals; RecyclerView gives
                    // NO_POSITION (-1) if the item has already left the adapter.
                    callback.call(item, holder.getAdapterPosition());
                }
            }
        });
    }
}
