/*
 * Binds a master model to an avatar, nickname, job title, score, answer count and online marker;
 * this binder wires no taps.
 */
package com.lanvovo.dashi.home.recomm.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommTeacherServerItemBinding;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import mmc.image.ImageLoader2;

/**
 * A master of the consult list: avatar, name, title, score, answers, online mark.
 */
public class TeacherServerViewBinder extends ItemViewBinder<HomeRecommModel, TeacherServerViewBinder.ViewHolder> {

    public TeacherServerViewBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(HomeRecommTeacherServerItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommModel item) {
        HomeRecommTeacherServerItemBinding b = holder.binding;
        // The avatar loads with the view's own context because the binder holds no activity.
        ImageLoader2.getInstance().displayAvatar(b.avatar.getContext(), item.getAvatar(), b.avatar, R.drawable.base_def_img_rect);
        b.nickname.setText(item.getNickname());
        b.tag.setText(item.getJobTitle());
        // Numbers go through String.valueOf before setText; for example, 120 answers show as
        // "120".
        b.score.setText(String.valueOf(item.getScore()));
        b.answerCount.setText(String.valueOf(item.getAnswers()));
        // GONE when offline, so the hidden marker takes no room; it is set on every bind so
        // recycled rows are reset.
        b.online.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RViewHolder {
        final HomeRecommTeacherServerItemBinding binding;

        ViewHolder(HomeRecommTeacherServerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
