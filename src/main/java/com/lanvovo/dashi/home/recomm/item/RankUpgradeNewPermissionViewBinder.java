/*
 * Binds one welfare entry of a level-up model to an icon and a title, using the activity given at
 * construction as the context for image loading.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRankUpgradeNewPermissionItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import android.app.Activity;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import mmc.image.ImageLoader2;

/**
 * A welfare the new rank brings: icon and title.
 */
public class RankUpgradeNewPermissionViewBinder extends ItemViewBinder<IMUserLevelUpModel.WelfareBean, RankUpgradeNewPermissionViewBinder.ViewHolder> {
    /**
     * Context used for every icon load.
     */
    private final Activity activity;

    public RankUpgradeNewPermissionViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRankUpgradeNewPermissionItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMUserLevelUpModel.WelfareBean item) {
        HomeRankUpgradeNewPermissionItemBinding b = holder.binding;
        // 0 is passed as the default image, while the other rows in this package pass the
        // rectangle drawable.
        ImageLoader2.getInstance().display(activity, item.getIcon(), b.permissionIcon, 0);
        // The welfare title goes straight to the name label.
        b.permissionName.setText(item.getTitle());
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRankUpgradeNewPermissionItemBinding binding;

        ViewHolder(HomeRankUpgradeNewPermissionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
