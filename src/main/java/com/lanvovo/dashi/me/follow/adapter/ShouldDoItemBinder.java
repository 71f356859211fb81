/*
 * Serves the multitype row for YoushouldDoModel items. It inflates a fixed layout and uses a
 * holder that keeps no view references. Binding reads nothing from the item, so every row shows
 * the layout exactly as inflated.
 */
package com.lanvovo.dashi.me.follow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.follow.model.YoushouldDoModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 你应该的模块
 *
 * <p>包名：{@linkplain com.lanvovo.dashi.me.follow.adapter}</p>
 *
 */
public class ShouldDoItemBinder extends ItemViewBinder<YoushouldDoModel, ShouldDoItemBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching keeps the layout params from the XML.
        View view = inflater.inflate(R.layout.me_follow_you_should_do_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull YoushouldDoModel item) {

    }
}
