/*
 * Binds one row of a vertical mine-page section into the shared service-item layout. The name and
 * description are joined into one text, the icon is loaded from the entry's url with the about
 * drawable, and the dot shows only for a positive message count. A tap passes the entry to the
 * listener when one is set.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

/**
 * One row of a vertical section of the mine page: icon, name and description; a tap hands the
 * entry to the listener.
 */
public class MyVerticalItemViewBinder extends ItemViewBinder<MineDataModel.ListBean, RViewHolder> {

    private final ValueCallback2<MineDataModel.ListBean> listener;

    public MyVerticalItemViewBinder(ValueCallback2<MineDataModel.ListBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.me_main_service_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MineDataModel.ListBean item) {
        TextView name = holder.itemView.findViewById(R.id.me_service_name);
        // For example, name "A" with desc "B" shows "A  B" with two spaces between them, while a
        // null or empty description shows just "A".
        name.setText(item.getDesc() == null || item.getDesc().isEmpty() ? item.getName() : item.getName() + "  " + item.getDesc());
        ImageView icon = holder.itemView.findViewById(R.id.me_service_icon);
        // The context is taken from the row's own view, so the binder needs no context of its own.
        ImageLoader2.getInstance().loadImage(holder.itemView.getContext(), item.getIcon(), icon, R.drawable.me_item_about);
        // Only a positive count shows the dot; zero or less hides it with GONE.
        holder.itemView.findViewById(R.id.me_service_dot).setVisibility(item.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a recycled row reports its current entry.
        holder.itemView.setOnClickListener(v -> {
            // A null listener leaves taps without effect.
            if (listener != null) {
                listener.onValue(item);
            }
        });
    }
}
