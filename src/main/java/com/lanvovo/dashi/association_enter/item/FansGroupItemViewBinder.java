/*
 * Binds one row of the fans group list. It inflates the item layout, loads the cover into the
 * avatar view, sets the title, and fills the member count through a string resource. A tap
 * anywhere on the row goes to the listener given at construction.
 */
package com.lanvovo.dashi.association_enter.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

/**
 * 粉丝群列表项：封面、群名、人数；点击交给监听
 */
public class FansGroupItemViewBinder extends ItemViewBinder<FansGroupItemModel, RViewHolder> {

    private final FragmentActivity activity;
    private final OnFansGroupClickListener listener;

    public FansGroupItemViewBinder(FragmentActivity activity, OnFansGroupClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.association_enter_fans_group_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull FansGroupItemModel item) {
        ImageLoader2.getInstance().loadAvatar(activity, item.getCover(), holder.findView(R.id.avatar), -1);
        holder.setText(R.id.title, item.getTitle());
        // The count goes through a format string, so the words around the number come from
        // resources.
        holder.setText(R.id.fans_count, holder.getString(R.string.live_fans_group_fans_count, item.getUsersCount()));
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onFansGroupClick(item));
    }

    /**
     * Implemented by FansGroupListFragment through a method reference.
     */
    public interface OnFansGroupClickListener {
        void onFansGroupClick(FansGroupItemModel model);
    }
}
