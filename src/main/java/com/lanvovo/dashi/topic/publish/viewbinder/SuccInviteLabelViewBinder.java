/*
 * Supplies label rows for the publish success list by inflating a fixed layout. Binding writes
 * nothing into the row, so each row looks the same whatever its InviteLabelModel holds.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.publish.model.InviteLabelModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 分类标签列表适配器
 */
public class SuccInviteLabelViewBinder extends ItemViewBinder<InviteLabelModel, SuccInviteLabelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.topic_pubish_success_label_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InviteLabelModel item) {
    }

    /**
     * Adds no view references; it only wraps the inflated item view for the base holder.
     */
    protected static class ViewHolder extends RViewHolder {

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
