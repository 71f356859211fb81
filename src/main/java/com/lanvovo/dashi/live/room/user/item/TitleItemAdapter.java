/*
 * Shows the title row of the live room's new-user list and passes taps on its refresh and hide
 * views to a callback given at construction. The bound model's data is not read; only the callback
 * decides what refresh and hide do.
 */
package com.lanvovo.dashi.live.room.user.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import oms.mmc.listener.SafeClickListener;

public class TitleItemAdapter extends RAdapter<BaseTitleModel, RViewHolder> {
    /**
     * The same callback serves every bound row and is only called inside the click handlers, so a
     * null value fails only when a button is tapped.
     */
    private final TitleActionCallback callBack;

    public TitleItemAdapter(TitleActionCallback callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves the row unattached, so the list can add it to parent itself.
        return new RViewHolder(inflater.inflate(R.layout.live_room_new_user_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final BaseTitleModel item) {
        holder.getView(R.id.new_user_refresh).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                callBack.onRefresh();
            }
        });

        holder.getView(R.id.new_user_hide).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                callBack.onHide();
            }
        });
    }

    public interface TitleActionCallback {
        void onRefresh();
        void onHide();
    }
}
