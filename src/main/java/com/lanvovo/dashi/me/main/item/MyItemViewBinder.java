/*
 * Binds one fixed MyItemModel into the same service-item layout as the section binders. Its text
 * and icon come from resource ids, not urls. The dot shows only for a positive count, and a tap
 * passes the entry to the callback when one is set.
 */
package com.lanvovo.dashi.me.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.main.model.MyItemModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * One fixed entry of the services grid (icon and text from resources); a tap hands the entry to
 * the callback.
 */
public class MyItemViewBinder extends ItemViewBinder<MyItemModel, RViewHolder> {

    private final ValueCallback2<MyItemModel> callback;

    public MyItemViewBinder(ValueCallback2<MyItemModel> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.me_main_service_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull MyItemModel item) {
        ((TextView) holder.itemView.findViewById(R.id.me_service_name)).setText(item.getTextRes());
        ((ImageView) holder.itemView.findViewById(R.id.me_service_icon)).setImageResource(item.getDrawableRes());
        // For example, a count of 2 shows the dot and 0 hides it; GONE frees its space.
        holder.itemView.findViewById(R.id.me_service_dot).setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind, so a recycled row never reports its previous
        // entry.
        holder.itemView.setOnClickListener(v -> {
            // With a null callback, the tap is ignored.
            if (callback != null) {
                callback.onValue(item);
            }
        });
    }
}
