/*
 * Renders one room notice in a list. Each bind only copies the model's notice string into the
 * holder's text view and keeps no other state. The layout is inflated against the parent with
 * attachToRoot set to false, so it receives the parent's layout params while the list adds the
 * view itself.
 */
package com.lanvovo.dashi.live.room.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 直播间公告
 */
public class RoomNoticeViewBinder extends ItemViewBinder<RoomNoticeModel, RoomNoticeViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_notice_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomNoticeModel item) {
        holder.noticeView.setText(item.getNotice());
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Looked up once per holder, after the superclass constructor has run.
         */
        private final TextView noticeView = findViewById(R.id.notice);

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

}
