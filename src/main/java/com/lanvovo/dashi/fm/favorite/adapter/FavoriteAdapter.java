/*
 * Binds each favorited audio item to a row showing the teacher avatar, name, duration and play
 * count, and opens the live player for that item on a tap. The activity passed in is used for
 * image loading, and a null service makes taps do nothing.
 */
package com.lanvovo.dashi.fm.favorite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.lanvovo.dashi.service.fm.model.TeacherModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class FavoriteAdapter extends ItemViewBinder<AudioListItemModel, RViewHolder> {

    private SimpleDateFormat timeFormat;
    private FragmentActivity activity;
    private FMService fmService;

    public FavoriteAdapter(FragmentActivity activity, FMService fmService) {
        this.activity = activity;
        this.fmService = fmService;
        // Pattern "mm:ss" shows minutes modulo 60, so it is only used for durations under one hour;
        // longer ones are shown with an hour part, e.g. 3725 seconds shows as 1:02:05.
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // With UTC, the Date built from a duration formats as that duration and does not gain the
        // device's time-zone offset in minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.fm_favorite_item, parent, false);
        return new RViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull AudioListItemModel model) {
        TeacherModel teacherModel = model.getTeacher();
        if (teacherModel != null) {
            ImageLoader2.getInstance().loadImage(activity, teacherModel.getAvatar(), (ImageView) holder.findView(R.id.fm_avatar), -1);
        } else {
            ((ImageView) holder.findView(R.id.fm_avatar)).setImageDrawable(null);
        }
        holder.setText(R.id.fm_favorite_item_name, model.getName());
        // The duration is read as seconds; for example, 125 takes the short branch and
        // Date(125000) formats as 02:05.
        long total = model.getDuration();
        holder.setText(R.id.fm_duration, total >= 3600
                ? String.format(Locale.CHINA, "%d:%02d:%02d", total / 3600, total / 60 % 60, total % 60)
                : timeFormat.format(new Date(total * 1000)));
        holder.setText(R.id.fm_favorite_count, String.valueOf(model.getPlayTotal()));
        // Rapid repeat taps are dropped by the debounced listener, so one tap starts the player
        // only once.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {

            @Override
            protected void onDebouncedClick(View v) {
                if (fmService != null) {
                    // The user-favorite list type and the logged-in uid go with the item id, so
                    // the player opens this item within the user's favorites.
                    fmService.goFMLive(FMTypeEnum.USER_FAVORITE.getType(), LoginStore.getUid(), model.getId());
                }
            }
        });
    }
}
