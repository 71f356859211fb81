/*
 * Binds question entries from the shop-cart model into list rows, each showing a title and a
 * button, and hands the entry to a callback when its button is tapped. createViewHolder inflates
 * the row layout, and the holder looks up both text views once. bindViewHolder then fills the text
 * and sets a click listener on every bind. The callback is stored at construction and may be null,
 * in which case taps do nothing.
 */
package com.lanvovo.dashi.live.room.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ShopCartQuestionAdapter extends ItemViewBinder<IMShopCartModel.QuestionModel, ShopCartQuestionAdapter.QuestionViewHolder> {
    /**
     * Receives the tapped question entry; it may be null, so it is checked on each click rather
     * than once at construction.
     */
    private ValueCallback2<IMShopCartModel.QuestionModel> imageDialog;

    public ShopCartQuestionAdapter(ValueCallback2<IMShopCartModel.QuestionModel> imageDialog) {
        this.imageDialog = imageDialog;
    }

    @NonNull
    @Override
    protected ShopCartQuestionAdapter.QuestionViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_room_server_item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ShopCartQuestionAdapter.QuestionViewHolder holder, @NonNull IMShopCartModel.QuestionModel item) {
        holder.titleView.setText(item.getTitle());
        holder.buttonView.setText(item.getButton());
        // A fresh listener is set on every bind, so a recycled row reports the item it shows now
        // rather than the one it was first bound to.
        holder.buttonView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                if (imageDialog != null) {
                    imageDialog.onValue(item);
                }
            }
        });
    }

    static class QuestionViewHolder extends RViewHolder {

        private TextView titleView;

        private TextView buttonView;

        QuestionViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            // Both lookups run once per holder, so each bind only sets text and a listener.
            this.titleView = findViewById(R.id.shopcart_pop_question);
            this.buttonView = findViewById(R.id.shopcart_pop_go_ask);
        }
    }


}
