/*
 * Serves rows for RecommendModel items in a multitype list. Each row inflates the recommended-user
 * layout. Binding reads no fields from the model, so every row looks the same. Tapping a row shows
 * a fixed toast text through a LoginGuardClickListener.
 */
package com.lanvovo.dashi.me.follow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.follow.model.RecommendModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 推荐关注Binder
 *
 * <p>包名：{@linkplain com.lanvovo.dashi.me.follow.adapter}</p>
 */
public class RecommendItemBinder extends ItemViewBinder<RecommendModel, RecommendItemBinder.RecommendViewHolder> {

    @NonNull
    @Override
    protected RecommendViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.me_follow_recommend_user_item, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendViewHolder holder, @NonNull RecommendModel item) {
        // The listener is reset on every bind, so a recycled holder never keeps a listener from an
        // earlier item.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ToastUtils2.showToast(holder.itemView.getContext(), "推荐老师！！！");
            }
        });
    }

    /**
     * The holder keeps no view references because binding touches only the root itemView.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {

        RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
