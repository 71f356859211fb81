/*
 * Binds a followed-master model to an avatar, a nickname and a live marker, and makes the whole
 * row open that master's page. The tap builds a Bundle that carries the master's uid under
 * "key_user_id" and navigates to "/ucenter/center" with it.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeFollowItemBinding;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import mmc.image.ImageLoader2;

/**
 * A followed master in the follow feed's row: avatar, name, a "living" mark while the master is
 * live; a tap opens the master's page (/ucenter/center).
 */
public class FollowTeaViewBinder extends ItemViewBinder<FollowTeacherModel, FollowTeaViewBinder.ViewHolder> {
    /**
     * Context the avatar loader uses.
     */
    private final Activity activity;

    public FollowTeaViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeFollowItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FollowTeacherModel item) {
        ImageLoader2.getInstance().displayAvatar(activity, item.getAvatar(), holder.binding.avatar, R.drawable.base_def_img_rect);
        holder.binding.name.setText(item.getNickname());
        // GONE rather than INVISIBLE, so a master who is not live leaves no gap; it is set on
        // every bind so recycled rows are reset.
        holder.binding.tvLivingTip.setVisibility(item.isLiving() ? View.VISIBLE : View.GONE);
        // The listener captures this item and is replaced on each bind, so a reused row opens the
        // master it now shows.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_user_id", item.getUid());
            NavigationHelper.navigateWithBundle("/ucenter/center", bundle);
        });
    }

    public static class ViewHolder extends RViewHolder {
        final HomeFollowItemBinding binding;

        ViewHolder(HomeFollowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
