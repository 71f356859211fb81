/*
 * Renders the row shown when a message carries a VocPkgEnd payload: text built from the payload's
 * minute count and an evaluate button. A click on the button passes the payload id to the
 * listener's onSetmealAfterFinish through a SafeClick handler.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.VocPkgEnd;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class VocPkgEndItem extends BaseMsgItem<MsgListModel.MsgItem, VocPkgEndItem.VocPkgEndViewHolder> {

    public VocPkgEndItem(ChatEventListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected VocPkgEndViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new VocPkgEndViewHolder(inflater.inflate(R.layout.answer_chat_vocpkg_end_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VocPkgEndViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        VocPkgEnd vocPkgEnd = item.getVocpkgEnd();
        // With no VocPkgEnd payload the text and click listener are cleared, so a recycled holder
        // keeps nothing from the last item it showed.
        if (vocPkgEnd != null) {
            // The minute count fills the string resource's argument as text; for example
            // getMinute() of 30 is passed as "30".
            holder.contentView.setText(holder.getString(R.string.answer_chat_vocpkg_end,
                    String.valueOf(vocPkgEnd.getMinute())));
            // A new handler on each bind captures this payload, so after recycling, clicks report
            // the id of the item now bound.
            holder.evaluateView.setOnClickListener(new SafeClick() {
                @Override
                public void doClick(View v) {
                    // The listener is fetched at click time rather than at bind, and when it is
                    // null the click does nothing.
                    ChatEventListener listener = VocPkgEndItem.this.getListener();
                    if (listener != null) {
                        listener.onSetmealAfterFinish(vocPkgEnd.getId());
                    }
                }
            });
        } else {
            holder.contentView.setText(null);
            holder.evaluateView.setOnClickListener(null);
        }
    }

    /**
     * The layout must contain TextViews with both the content and evaluate ids.
     */
    static class VocPkgEndViewHolder extends RViewHolder {
        private final TextView contentView;

        private final TextView evaluateView;

        public VocPkgEndViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) findViewById(R.id.content);
            evaluateView = (TextView) findViewById(R.id.evaluate);
        }
    }
}
