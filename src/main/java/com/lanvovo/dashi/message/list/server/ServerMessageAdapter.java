/*
 * Binds each received server message to a list row. onCreateViewHolder inflates the row layout,
 * and the ViewHolder looks up its four views once. onBindViewHolder then fills those views from
 * the model and attaches a click handler. The listener passed to the constructor is shared by all
 * rows and receives the row's position together with the bound model.
 */
package com.lanvovo.dashi.message.list.server;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.ItemClickListener;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 收到的服务消息
 */

public class ServerMessageAdapter extends RItemViewBinder<ServerMessageModel, ServerMessageAdapter.ViewHolder> {
    /**
     * Set once in the constructor and called from every row's click handler.
     */
    private ItemClickListener<ServerMessageModel> itemClick;

    public ServerMessageAdapter(ItemClickListener<ServerMessageModel> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    @NonNull
    protected ServerMessageAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.message_service_server_item, parent, false);
        return new ServerMessageAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerMessageAdapter.ViewHolder holder, @NonNull ServerMessageModel data) {
        // Unread messages show the dot; read ones hide it with GONE, which also removes the space
        // it took in the layout.
        holder.unreadDot.setVisibility(data.isRead() ? View.GONE : View.VISIBLE);
        holder.typeDate.setText(data.getCreatedTime());
        holder.typeContent.setText(data.getLabel());
        // The title is not shown raw; it is inserted into a formatted string resource.
        String title = holder.getString(R.string.message_server_msg_type_desc, data.getTitle());
        holder.typeType.setText(title);
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the data it showed before.
        holder.itemView.setOnClickListener(new com.talvavan.lingjidashi.base.lib.listener.LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The position is read when the click happens rather than at bind time, so it
                // follows insertions or removals above this row.
                itemClick.onItemClick(holder.getAdapterPosition(), data);
            }
        });
    }

    /**
     * Caches the row's views so each bind avoids repeating the lookups.
     */
    static class ViewHolder extends RViewHolder {
        private View unreadDot;
        private TextView typeDate;
        private TextView typeContent;
        private TextView typeType;

        /**
         * unreadDot stays a plain View because only its visibility changes; the other three are
         * cast to TextView for setText.
         */
        ViewHolder(View itemView) {
            super(itemView.getContext(),itemView);
            unreadDot = getView(R.id.unread_dot);
            typeDate = (TextView) getView(R.id.type_date);
            typeContent = (TextView) getView(R.id.type_content);
            typeType = (TextView) getView(R.id.type_type);
        }
    }
}
