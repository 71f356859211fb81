/*
 * Renders a reservation notice row, without any sender header. onCreateViewHolder picks the video
 * or normal layout. onBindItem builds one line with two highlighted names, the member who reserved
 * and the teacher, with string resources between them, then picks the notice icon. Both steps read
 * the live-room singleton's video mode.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.LiveTextStyle;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

/**
 * 已预约
 */
public class ReservedViewBinder extends ItemViewBinder<IMServiceReservationModel, ReservedViewBinder.ViewHolder> {

    private Activity activity;

    public ReservedViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is fixed when the holder is created, so a holder made in one mode keeps that
        // layout even if the mode changes later.
        return new ViewHolder(inflater.inflate(LiveRoomManager.getInstance().isVideoLive() ? R.layout.live_room_im_video_item_reserved : R.layout.live_room_im_item_reserved, parent, false));
    }

    @Override
    protected void onBindItem(@NonNull final ViewHolder holder, @NonNull final IMServiceReservationModel model) {
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();

        // Only the first reservation in the list is shown. An empty list throws here.
        IMServiceReservationModel.ReservationModel reservationModel = model.getList().get(0);

        // The reserving member's nickname goes through NicknameFormatter; both names use the
        // colour base_color_ffa719, and the joining text keeps the view's own colour.
        spanTextBuilder.appendWithSpan(LiveTextStyle.NicknameFormatter.format(reservationModel.getNickname()),
                new ForegroundColorSpan(holder.getColor(R.color.base_color_ffa719)));

        // Each joining string is a format resource filled with one argument and appended without a
        // span.
        spanTextBuilder.append(activity.getString(R.string.live_room_reservate_service_user, ""));

        spanTextBuilder.appendWithSpan(reservationModel.getTeacherNickname(),
                new ForegroundColorSpan(holder.getColor(R.color.base_color_ffa719)));

        spanTextBuilder.append(activity.getString(R.string.live_room_reservate_service_teacher, ""));

        holder.content.setText(spanTextBuilder);

        // The announce config flag wins over video mode; when neither is set, the standard icon is
        // used.
        holder.notice.setImageResource(AppConfig.ConfigHolder.getInstance().isDashiAnnounce() ? R.drawable.live_dashi_room_info_anouce_icon :
                LiveRoomManager.getInstance().isVideoLive() ? R.drawable.live_room_info_anouce_video_icon
                : R.drawable.live_room_info_anouce_icon);
    }

    public static class ViewHolder extends RViewHolder {
        TextView content;
        ImageView notice;

        public ViewHolder(View view) {
            super(view);

            content = (TextView) view.findViewById(R.id.content);
            notice = (ImageView) view.findViewById(R.id.iv_notice);
        }
    }
}
