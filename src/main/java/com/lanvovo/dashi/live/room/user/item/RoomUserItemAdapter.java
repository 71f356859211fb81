/*
 * Binds each room user row: it shows the user's list position and nickname, and passes that user's
 * uid to the given callback when the invite button is tapped.
 */
package com.lanvovo.dashi.live.room.user.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.util.OnDebouncedClickListener;

public class RoomUserItemAdapter extends ItemViewBinder<RoomUserModel, RViewHolder> {
    /**
     * May be null, in which case invite taps do nothing.
     */
    private final ValueCallback2<String> listener;

    public RoomUserItemAdapter(ValueCallback2<String> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.live_room_new_user_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull RoomUserModel model) {
        // The adapter position is zero-based and is joined to the nickname as a string, so
        // position 3 with nickname "Lee" shows "3.Lee".
        holder.setText(R.id.user_name, holder.getAdapterPosition() + ".".concat(model.getNickname()));
        // A new listener is set on every bind, replacing the old one, so a recycled row reports
        // the uid of the model it now shows.
        holder.getView(R.id.invite).setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onCallback(model.getUid());
                }
            }
        });
    }
}
