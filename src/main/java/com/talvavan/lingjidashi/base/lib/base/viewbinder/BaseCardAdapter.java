/*
 * List item binder that inflates the same layout resource for every item. When built with an
 * OnItemClickListener, each bound row forwards debounced taps to that listener along with the item
 * it currently shows; otherwise no click handler is set.
 */
package com.talvavan.lingjidashi.base.lib.base.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener;

import oms.mmc.util.OnDebouncedClickListener;

public class BaseCardAdapter<T> extends BaseItemViewBinder<T, RViewHolder> {

    private final int layoutRes;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and rows get no click handler.
     */
    private OnItemClickListener<T> clickListener;

    public BaseCardAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    @NonNull
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout params apply while the
        // list attaches the view itself.
        return new RViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final T item) {
        if (clickListener != null){
            // A fresh listener is set on every bind so it captures the item now shown in the
            // recycled row, not the one it showed before.
            holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    clickListener.onItemClick(item);
                }
            });
        }
    }

    public BaseCardAdapter(int layoutRes, OnItemClickListener<T> clickListener) {
        this.layoutRes = layoutRes;
        this.clickListener = clickListener;
    }
}
