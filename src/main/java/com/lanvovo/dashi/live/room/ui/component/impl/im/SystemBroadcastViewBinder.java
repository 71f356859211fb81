/*
 * Binds system broadcast messages to chat list rows: it inflates the row layout, builds the
 * message text, picks the notice icon and restyles the row for video live rooms. For "apply_seat"
 * messages the text is split on spaces, and the second word is drawn in the primary text color.
 * Every other type shows its message unchanged.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMSystemBroadcastModel;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 系统通知显示
 */
public class SystemBroadcastViewBinder extends ItemViewBinder<IMSystemBroadcastModel, SystemBroadcastViewBinder.SystemBroadcastViewHolder> {


    private static final String APPLY_SEAT_TYPE = "apply_seat";

    @Override
    @NonNull
    protected SystemBroadcastViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SystemBroadcastViewHolder(inflater.getContext(), inflater.inflate(R.layout.live_room_im_item_system_broadcase, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SystemBroadcastViewHolder holder, @NonNull IMSystemBroadcastModel item) {
        SpanBuilder span = new SpanBuilder();
        // Example: "a b c" gives "a" in plain text and "b" colored; words after the second are not
        // appended. A message with no space gives a single piece, so only split[0] is shown.
        if (item.getType().equals(APPLY_SEAT_TYPE)) {
            String[] split = item.getMsg().split(" ");
            span.append(split[0]);
            if (split.length > 1) {
                span.appendWithSpan(split[1], new ForegroundColorSpan(holder.getColor(R.color.base_text_color_primary)));
            }
        } else {
            span.append(item.getMsg());
        }
        holder.messageText.setText(span);
        // The isDashi config is checked first and wins over the live room mode; the video icon is
        // used only when isDashi is false and the room is a video live.
        holder.noticeIcon.setImageResource(ConfigHolder.getInstance().isDashi() ? R.drawable.live_dashi_room_info_anouce_icon : (LiveRoomManager.getInstance().isVideoLive() ? R.drawable.live_room_info_anouce_video_icon : R.drawable.live_room_info_anouce_icon));


        // The cast expects the row to sit directly in a RecyclerView, whose layout params carry
        // the top margin.
        if(LiveRoomManager.getInstance().isVideoLive()){
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = DensityUtils.dp(holder.getContext(), 5);
            holder.messageText.setBackground(null);
            holder.itemView.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg);
            holder.messageText.setPadding(DensityUtils.dp(holder.getContext(), 10), 0,0, 0);
            // The first call sets the left padding and zeroes the rest. This one keeps left and
            // right and sets top and bottom, leaving left 10, top 4, right 0 and bottom 4 (all
            // through DensityUtils.dp).
            holder.messageText.setPadding(holder.messageText.getPaddingLeft(), DensityUtils.dp(holder.getContext(), 4),holder.messageText.getPaddingRight(), DensityUtils.dp(holder.getContext(), 4));

        }
    }


    /**
     * Looks up the message text and notice icon once, when the holder is created, so binding only
     * updates them.
     */
    static final class SystemBroadcastViewHolder extends RViewHolder {
        private final TextView messageText;
        private ImageView noticeIcon;

        public SystemBroadcastViewHolder(Context context, View itemView) {
            super(context, itemView);
            messageText = getView(R.id.user_content);
            noticeIcon = getView(R.id.notice);

        }
    }
}
