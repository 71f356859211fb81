/*
 * Inflates a caller-given layout for each item of type T and, when a callback was supplied,
 * reports clicks on that view back with the item; no view content is filled from the item.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 可点击的布局项，点击后事件由外部自行处理
 */
public class ClickableLayoutBinder<T> extends ItemViewBinder<T, RViewHolder> {

    private final int layoutId;
    /**
     * Stays null with the layout-only constructor, and no code here sets it later, so such a
     * binder attaches no click listener.
     */
    private ValueCallback2<T> callback;

    public ClickableLayoutBinder(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder rViewHolder, @NonNull final T item) {
        if (callback != null) {
            // Set anew on each bind so a click reports the item of this bind, not an earlier one
            // on a recycled view.
            rViewHolder.itemView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    callback.onValue(item);
                }
            });
        }
    }

    public ClickableLayoutBinder(@LayoutRes int layoutId, ValueCallback2<T> callback) {
        this.layoutId = layoutId;
        this.callback = callback;
    }
}
