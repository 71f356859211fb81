/*
 * Binds the header row of the room user list and forwards taps on its refresh and hide buttons to
 * one OnActionListener. The binder draws no data from the BaseTitleModel; the model only selects
 * this layout.
 */
package com.lanvovo.dashi.live.room.user.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

public class RoomUserTitleAdapter extends ItemViewBinder<BaseTitleModel, RViewHolder> {
    /**
     * Called without a null check, so the constructor must receive a non-null listener or a tap
     * will throw.
     */
    private final OnActionListener listener;

    public RoomUserTitleAdapter(OnActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.live_room_new_user_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull BaseTitleModel model) {
        // Both click listeners are set again on each bind, replacing those from a recycled view's
        // earlier binding.
        holder.getView(R.id.new_user_refresh).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onRefresh();
            }
        });
        holder.getView(R.id.new_user_hide).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                listener.onHide();
            }
        });
    }

    /**
     * Callbacks for the two header buttons; each tap delivers at most one call.
     */
    public interface OnActionListener {
        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 隐藏新用户请求
         */
        void onHide();
    }
}
