/*
 * Binds server-message models to list rows. Each row shows an unread dot, the creation time, the
 * label and a formatted title, and a click reports the row's position and model to the listener
 * given at construction. onCreateViewHolder builds rows, onBindViewHolder fills them, and the
 * holder looks up its child views once.
 */
package com.lanvovo.dashi.message.adapter.server;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.message.ChatItemListener;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * <p>Description 服务消息适配器</p>
 */
public class ServerMessageAdapter extends ItemViewBinder<ServerMessageModel, ServerMessageAdapter.ServerViewHolder> {

    /**
     * Receives every row click; it is set once and shared by all rows.
     */
    private ChatItemListener<ServerMessageModel> listener;

    public ServerMessageAdapter(ChatItemListener<ServerMessageModel> listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    protected ServerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the list container.
        final View view = inflater.inflate(R.layout.message_service_server_item, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ServerViewHolder holder, @NonNull final ServerMessageModel viewModel) {
        holder.unreadDot.setVisibility(viewModel.isRead() ? View.GONE : View.VISIBLE);
        holder.typeDate.setText(viewModel.getCreatedTime());
        holder.typeContent.setText(viewModel.getLabel());
        // The title is inserted into a string resource template rather than shown as is.
        String typeMsg = holder.getString(R.string.message_server_msg_type_desc, viewModel.getTitle());
        holder.typeType.setText(typeMsg);
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows later moves of the row.
                listener.onItemClick(holder.getAdapterPosition(), viewModel);
            }
        });
    }



    static class ServerViewHolder extends RViewHolder {

        /**
         * These initializers run after the super constructor returns, so the item view is already
         * set when findView runs.
         */
        private View unreadDot = findView(R.id.unread_dot);
        private TextView typeDate = (TextView) findView(R.id.type_date);
        private TextView typeContent = (TextView) findView(R.id.type_content);
        private TextView typeType = (TextView) findView(R.id.type_type);

        ServerViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}
