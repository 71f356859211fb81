/*
 * Fills a list of favorite audio items with each item's teacher avatar, name, formatted duration
 * and play total, and starts playback when a row is tapped. The base adapter creates rows from
 * fm_favorite_item and binds each item. The tap handler passes the item id to FMService together
 * with the favorite-list type and the current user id. One SimpleDateFormat built in the
 * constructor is reused for every duration under an hour.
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
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mmc.image.ImageLoader;

import oms.mmc.listener.OnNoDoubleClickListener;

public class FavoriteAudioAdapter extends BaseListAdapter<AudioListItemModel, RViewHolder> {

    private FragmentActivity activity;
    private FMService fmService;
    private SimpleDateFormat timeFormat;

    public FavoriteAudioAdapter(FragmentActivity activity, FMService fmService) {
        this.activity = activity;
        this.fmService = fmService;
        // "mm:ss" shows minutes modulo 60, so it is only used for durations under one hour.
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // Durations are formatted as instants counted from the epoch, so the formatter uses UTC; a
        // device zone whose offset is not a whole hour would otherwise shift the minutes shown.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.fm_favorite_item, parent, false);
        return new RViewHolder(itemView);
    }


    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull final AudioListItemModel item) {
        // A null teacher skips the avatar load and leaves the image view as it was.
        TeacherModel teacherModel = item.getTeacher();
        // 头像
        if (teacherModel != null) {
            ImageLoader.getInstance().loadImage(activity, teacherModel.getAvatar(), (ImageView) holder.findViewById(R.id.fm_avatar), -1);
        }

        // 标题
        holder.setText(R.id.fm_favorite_item_name, item.getName());
        // Duration is in seconds; an hour or longer is shown with its hour part.
        long seconds = item.getDuration();
        // For example 3725 seconds takes the first branch and shows 1:02:05, while 125 seconds
        // becomes Date(125000) and formats as 02:05.
        holder.setText(R.id.fm_duration, seconds >= 3600
                ? String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : timeFormat.format(new Date(seconds * 1000)));
        holder.setText(R.id.fm_favorite_count, String.valueOf(item.getPlayTotal()));

        // A new listener is set on every bind, so a recycled row always opens the item it now
        // shows.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no FMService, tapping a row does nothing.
                if (fmService != null) {
                    fmService.goFMLive(FMTypeEnum.USER_FAVORITE.getType(), UserSession.getUserId(), item.getId());
                }
            }
        });
    }
}
