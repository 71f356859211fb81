/*
 * Binds a warning chat item from one fixed layout. The message goes into the text view, and the
 * notice icon is picked from two drawables by dashi mode alone. In a video-live room the bind then
 * restyles the row: it clears the text background, hides the icon, sets a rounded item background
 * and a translucent white text color, and adds a 10dp top margin.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class WarningViewBinder extends ItemViewBinder<IMEnterWarningModel, WarningViewBinder.WarningViewHolder> {

    @NonNull
    @Override
    protected WarningViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View iv = inflater.inflate(R.layout.live_room_im_item_warning, parent, false);
        return new WarningViewHolder(iv);
    }

    @Override
    protected void onBindViewHolder(@NonNull WarningViewHolder holder, @NonNull IMEnterWarningModel item) {
        holder.msgText.setText(item.getMsg());
        // Unlike the reward binders, this icon has no video variant, since the icon is hidden in
        // video live anyway.
        holder.noticeIcon.setImageResource(AppConfig.ConfigHolder.getInstance().isDashiMode() ? R.drawable.live_dashi_room_info_anouce_icon :  R.drawable.live_room_info_anouce_icon);

        // The video styling is applied only here; in other rooms the layout's own values are kept.
        if(LiveRoomManager.getInstance().isVideoLive()){
            holder.msgText.setBackground(null);
            holder.noticeIcon.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg);
            holder.msgText.setTextColor(holder.getColor(R.color.base_alpha66_white_color));
            // The item view is a direct RecyclerView child, so its params are
            // RecyclerView.LayoutParams; the margin is changed in place.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(holder.getContext(), 10);
        }

    }


    static class WarningViewHolder extends RViewHolder {


        private TextView msgText;

        private ImageView noticeIcon;

        WarningViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            // The message view uses the id user_content and the icon uses notice in this layout.
            msgText = findViewById(R.id.user_content);
            noticeIcon = findViewById(R.id.notice);
        }
    }

}
