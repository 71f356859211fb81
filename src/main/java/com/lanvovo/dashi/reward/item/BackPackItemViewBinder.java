/*
 * Binds backpack reward items to list rows, showing each item's icon, a quantity badge, its expiry
 * time and its description, and passes taps to the callback given at construction. The binder
 * reads the model's selection flag but never changes it.
 */
package com.lanvovo.dashi.reward.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import mmc.image.ImageLoader2;

public class BackPackItemViewBinder extends ItemViewBinder<IMUserRewardCoinModel, BackPackItemViewBinder.ViewHolder> {

    /**
     * Context handed to the image loader for every icon load.
     */
    private final Activity activity;

    /**
     * Shared by all rows; it receives the model of whichever row was tapped.
     */
    private final ValueCallback2<IMUserRewardCoinModel> callback;

    public BackPackItemViewBinder(Activity activity, ValueCallback2<IMUserRewardCoinModel> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies only layout params.
        return new ViewHolder(inflater.inflate(R.layout.reward_backpack_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMUserRewardCoinModel model) {
        ImageLoader2.getInstance().display(activity, model.getIcon(), holder.icon, 0);
        // The badge appears only for stacks: a count of 3 shows "3", while 1, 0 or a negative
        // count hides it. GONE also frees the badge's space, and the else branch resets a recycled
        // row that showed a badge.
        int count = model.getNumber();
        if (count > 1) {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setText(String.valueOf(count));
        } else {
            holder.tagIcon.setVisibility(View.GONE);
        }
        // Multiplying by 1000L forces long arithmetic, which turns a seconds timestamp into
        // milliseconds without int overflow. The result is then formatted as month/day
        // hour:minute, and the expired suffix is appended.
        holder.timeout.setText(TimeFormatter.formatDate("MM月dd日 HH:mm", model.getExpiredAt() * 1000L) + "失效");
        holder.desc.setText(model.getDescription());
        // A new listener is created on each bind and captures the current model, so a recycled row
        // never reports the item it showed before.
        holder.ingotLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                callback.onValue(model);
            }
        });
        // Re-applied on every bind because recycled rows keep the previous item's selected state.
        holder.ingotLayout.setSelected(model.isSelect());
    }

    protected static class ViewHolder extends RViewHolder {

        private final ImageView icon = findViewById(R.id.icon);
        private final TextView tagIcon = findViewById(R.id.tag_icon);
        private final TextView timeout = findViewById(R.id.timeout);
        private final TextView desc = findViewById(R.id.desc);
        private final ConstraintLayout ingotLayout = findViewById(R.id.ingot_layout);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
