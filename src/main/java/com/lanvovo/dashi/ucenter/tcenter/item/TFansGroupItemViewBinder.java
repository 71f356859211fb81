/*
 * Binds the fans-group row. The title goes into the title text, and the cover image is loaded into
 * the cover view through ImageLoader2 with the activity as context. A tap on the whole row goes
 * through a debounced click listener that hands the room model to the item listener. What the tap
 * opens is left to that listener.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * The master's fans group on his page: cover and title; a tap goes to the listener (which opens
 * the group or its join dialog).
 */
public class TFansGroupItemViewBinder extends ItemViewBinder<IMRoomInfoModel, RViewHolder> {

    private final Activity activity;
    private final OnItemClickListener<IMRoomInfoModel> listener;

    public TFansGroupItemViewBinder(Activity activity, OnItemClickListener<IMRoomInfoModel> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_fans_group_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull IMRoomInfoModel item) {
        holder.setText(R.id.fans_group_title, item.getTitle());
        ImageLoader2.getInstance().load(activity, item.getCover(), (ImageView) holder.getView(R.id.fans_group_cover), 0);
        // The item listener is called from onDebouncedClick, not from a plain click listener, so
        // taps pass through OnDebouncedClickListener before reaching it.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // With a null listener the row still binds but taps do nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }
}
