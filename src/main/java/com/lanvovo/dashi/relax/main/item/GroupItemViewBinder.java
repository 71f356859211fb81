/*
 * Binds a fans group to a row in the relax share dialog. The cover loads through the image loader
 * with the stored activity as its context, and the title is set as text. A tap hands the whole
 * group model to the Kotlin function given at construction.
 */
package com.lanvovo.dashi.relax.main.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association_enter.model.FansGroupItemModel;
import com.lanvovo.dashi.relax.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mmc.image.ImageLoader2;

/**
 * A fans group in the relax share dialog (cover and title); a tap picks the group.
 */
public class GroupItemViewBinder extends ItemViewBinder<FansGroupItemModel, RViewHolder> {
    private final Activity activity;
    private final Function1<FansGroupItemModel, Unit> onGroupClick;

    public GroupItemViewBinder(Activity activity, Function1<FansGroupItemModel, Unit> onGroupClick) {
        this.activity = activity;
        this.onGroupClick = onGroupClick;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.relax_main_share_group_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull FansGroupItemModel item) {
        ImageLoader2.getInstance().loadAvatar(activity, item.getCover(), holder.findView(R.id.iv_group), -1);
        holder.setText(R.id.tv_group_name, item.getTitle());
        // The whole model is passed rather than an id, so the receiver gets the same object the
        // row was bound to.
        holder.itemView.setOnClickListener(v -> onGroupClick.invoke(item));
    }
}
