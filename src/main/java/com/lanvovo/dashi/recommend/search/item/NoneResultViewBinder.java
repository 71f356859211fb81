/*
 * Shows a fixed empty-result row. All of its content comes from the layout, so binding has nothing
 * to set.
 */
package com.lanvovo.dashi.recommend.search.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.search.model.NoneResultModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class NoneResultViewBinder extends ItemViewBinder<NoneResultModel, NoneResultViewBinder.ViewHolder> {

    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses its own layout rather than the tag row layout that the other section binders share.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.recommend_search_none_result_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoneResultModel item) {
    }
}
