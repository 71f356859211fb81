package com.talvavan.lingjidashi.base.lib.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 注明：列表 item 的绑定器，注册到 {@link RAdapter}（multitype）
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder>
        extends me.drakeet.multitype.ItemViewBinder<T, VH> {

    /**
     * Most binders create their holder under this name; the ones that override
     * {@link #onCreateViewHolder} instead never reach it.
     */
    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " creates no view holder");
    }

    @NonNull
    @Override
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Binders that bind under this name (instead of overriding {@link #onBindViewHolder}) get it
     * called for each item.
     */
    protected void bindViewHolder(@NonNull VH holder, @NonNull T item) {
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindViewHolder(holder, item);
        onBindItem(holder, item);
    }

    /** The same hook under the name the live room's message rows bind by. */
    protected void onBindItem(@NonNull VH holder, @NonNull T item) {
    }
}
