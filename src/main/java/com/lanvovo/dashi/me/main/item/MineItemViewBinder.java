/*
 * Binds one entry of a mine-page grid section into the shared service-item layout: its name, an
 * icon loaded from the entry's url with the about icon drawable, and a dot that shows only while
 * the entry has messages. A tap passes the bound entry to the callback. The context is held for
 * the image loader, and the section name is stored beside the callback.
 */
package com.lanvovo.dashi.me.main.item;

import android.content.Context;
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
 * One entry of a grid section of the mine page: its icon and name; a tap hands the entry to the
 * callback. The section name is kept for the entry's events.
 */
public class MineItemViewBinder extends ItemViewBinder<MineDataModel.ListBean, RViewHolder> {

    private final Context context;
    private final String sectionName;
    private final ValueCallback2<MineDataModel.ListBean> callback;

    public MineItemViewBinder(Context context, String sectionName, ValueCallback2<MineDataModel.ListBean> callback) {
        this.context = context;
        this.sectionName = sectionName;
        this.callback = callback;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.me_main_service_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MineDataModel.ListBean item) {
        ((TextView) holder.itemView.findViewById(R.id.me_service_name)).setText(item.getName());
        ImageView icon = holder.itemView.findViewById(R.id.me_service_icon);
        // The loader takes the held context, the entry's icon url and the about drawable for this
        // image view.
        ImageLoader2.getInstance().loadImage(context, item.getIcon(), icon, R.drawable.me_item_about);
        View dot = holder.itemView.findViewById(R.id.me_service_dot);
        // Only a positive count shows the dot. Zero or a negative count hides it with GONE, so it
        // takes no space.
        dot.setVisibility(item.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a recycled row always reports the entry it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            // With a null callback, taps do nothing.
            if (callback != null) {
                callback.onValue(item);
            }
        });
    }
}
