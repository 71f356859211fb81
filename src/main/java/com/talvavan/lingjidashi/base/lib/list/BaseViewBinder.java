/*
 * Subclasses create holders through createViewHolder and bind through bindData; both framework
 * hooks are final and forward to them.
 */
package com.talvavan.lingjidashi.base.lib.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 注明：{@link ItemViewBinder}，由子类以 createViewHolder / bindData 创建与绑定
 */
public abstract class BaseViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindData(@NonNull VH holder, @NonNull T item);

    @NonNull
    @Override
    protected final VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Being final, this replaces ItemViewBinder's version, so bindViewHolder and onBindItem are
     * never called for these binders.
     */
    @Override
    protected final void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindData(holder, item);
    }
}
