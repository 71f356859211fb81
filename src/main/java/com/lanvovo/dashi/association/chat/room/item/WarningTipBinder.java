/*
 * Binds plain warning tips in the chat room list: each TextHolder becomes one row whose single
 * TextView shows the holder's text. Unlike the message binders, it has no sender header, listener
 * or activity.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.association.chat.room.item.model.TextHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import java.util.List;

public class WarningTipBinder extends ItemViewBinder<TextHolder, WarningTipBinder.TipViewHolder> {

    @Override
    @NonNull
    protected TipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.association_room_im_item_warning_tip, parent, false);
        return new TipViewHolder(view);
    }

    /**
     * This override only calls super, so a payload update is handled the same way the parent
     * handles it.
     */
    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, @NonNull TextHolder item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
    }

    /**
     * Sets only the text, so a recycled row never keeps the previous tip.
     */
    @Override
    protected void onBindViewHolder(@NonNull TipViewHolder holder, final @NonNull TextHolder item) {
        holder.tipText.setText(item.getText());
    }

    /**
     * Unlike BaseViewBinder.ViewHolder, this holder uses the single-argument RViewHolder
     * constructor and finds its view through itemView directly.
     */
    static class TipViewHolder extends RViewHolder {

        private TextView tipText;

        public TipViewHolder(View itemView) {
            super(itemView);
            this.tipText = itemView.findViewById(R.id.tip_text);
        }

    }

}
