package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.adapter.listener.OnItemClickListener;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A one-layout row ({@link ClickableLayoutBinder}) whose taps go to an item listener; subclasses
 * fill the row in bindData.
 */
public class ItemBinder<T> extends ClickableLayoutBinder<T> {

    public ItemBinder(@LayoutRes int layoutId, OnItemClickListener<T> listener) {
        super(layoutId, listener == null ? null : listener::onItemClick);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull T item) {
        super.onBindViewHolder(holder, item);
        bindData(holder, item);
    }

    protected void bindData(@NonNull RViewHolder holder, @NonNull T item) {
    }
}
