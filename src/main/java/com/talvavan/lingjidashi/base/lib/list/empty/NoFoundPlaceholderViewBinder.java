/*
 * Produces an invisible row for any item type T. Each view is a plain View with full width and
 * zero height, so items registered with this binder stay in the list while taking no space.
 * Binding does nothing because the view has no content.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 高度为 0 的占位布局
 */

public class NoFoundPlaceholderViewBinder<T> extends ItemViewBinder<T, NoFoundPlaceholderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected NoFoundPlaceholderViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                         @NonNull ViewGroup parent) {
        View view = new View(inflater.getContext());
        // LinearLayout params are attached here; the zero height is what keeps the row from taking
        // any space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        view.setLayoutParams(params);
        return new ViewHolder(inflater.getContext(), view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T t) {
    }

    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
