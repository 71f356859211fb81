/*
 * Binds HomeRecommModel entries to a fixed error layout whose only behaviour is a click listener
 * that shows the base_please_update toast.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 占位item，点击时提示用户更新版本
 */
public class ItemErrorViewBinder extends ItemViewBinder<HomeRecommModel, ItemErrorViewBinder.ViewHolder> {

    public static class ViewHolder extends RViewHolder {

        public ViewHolder(View itemView) {
            // Passes the item view's context to RViewHolder; the click handler reads it back
            // through holder.getContext() for the toast.
            super(itemView.getContext(), itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View inflate = inflater.inflate(R.layout.home_list_item_error, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        // Set on every bind, replacing any listener a recycled view still carries; clicks reach
        // the toast only through onDebouncedClick.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {

                ToastUtils2.showToast(holder.getContext(), R.string.base_please_update);
            }
        });

    }
}
