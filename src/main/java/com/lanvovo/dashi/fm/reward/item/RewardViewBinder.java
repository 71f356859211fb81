/*
 * Binds one reward tier row. The price goes into the layout's price view, and a tap reports the
 * row's position to the listener, so the caller looks the tier up in its own list.
 */
package com.lanvovo.dashi.fm.reward.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.reward.Model.RewardModel;
import com.lanvovo.dashi.fm.reward.RewardItemListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

/**
 * 打赏档位: a tier's price; a tap tells the listener the tier's position.
 */
public class RewardViewBinder extends ItemViewBinder<RewardModel.RewardItem, RViewHolder> {
    private final RewardItemListener listener;

    public RewardViewBinder(RewardItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.fm_reward_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull RewardModel.RewardItem item) {
        TextView price = holder.findView(R.id.price);
        price.setText(item.getPrice());
        holder.itemView.setOnClickListener(v -> {
            // With a null listener the row still takes taps but reports nothing.
            if (listener != null) {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects the row's place in the adapter at that moment.
                listener.onItemClick(getPosition(holder));
            }
        });
    }
}
