/*
 * Binds IMEnterWarningModel items into warning rows of the live room's message list. Each bind
 * sets the message text and shows the civilized-pledge link only when the model asks for it. It
 * also attaches a click handler that logs an analytics event and opens the pledge article through
 * the HomeService taken from the router when the adapter is created. In video rooms the row gets a
 * different background, a dimmer text color and an extra top margin.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import oms.mmc.listener.ClickListener;

/**
 * @memo 用户进入提示适配器
 */
public class EnterWarningAdapter extends com.talvavan.lingjidashi.base.lib.list.RViewBinder<IMEnterWarningModel, EnterWarningAdapter.WarningViewHolder> {

    /**
     * Looked up once per adapter instance and shared by every row's click handler.
     */
    private HomeService homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");

    @NonNull
    @Override
    protected WarningViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_room_im_item_warning, parent, false);
        return new WarningViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull WarningViewHolder holder, @NonNull IMEnterWarningModel warning) {
        holder.userContent.setText(warning.getMsg());
        holder.pledgeView.setVisibility(warning.isShowLiveCivilizedPledge() ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and replaces the one left by the row's previous item,
        // even when the pledge view is hidden.
        holder.pledgeView.setOnClickListener(new ClickListener() {
            @Override
            protected void onViewClick(View v) {
                com.talvavan.lingjidashi.base.lib.analytics.EventTracker.onEvent("liveroom_public_convention", "直播间_公屏_文明公约");
                // The article address comes from the online config key live_civilized_pledge, with
                // a fixed default used when the key is unset.
                String articleUrl = com.talvavan.lingjidashi.base.lib.config.OnlineConfig.getInstance().getString("live_civilized_pledge", "https://m.live-site.example/live/articleShare?article_id=1715");
                homeService.routerUrl(articleUrl);
            }
        });
        // Video rooms move the background from the text view to the whole row and add a 10 dp top
        // margin, converted to pixels for the current density.
        if (LiveRoomManager.getInstance().isVideoLive()) {
            holder.userContent.setBackground(null);
            holder.itemView.setBackgroundResource(R.drawable.live_room_common_cornes_8_bg);
            holder.userContent.setTextColor(holder.getColor(R.color.base_alpha66_white_color));

            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = DensityUtils.dp2px(holder.getContext(), 10.0F);
        }
    }

    static class WarningViewHolder extends RViewHolder {
        private TextView userContent;
        private TextView pledgeView;

        WarningViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.userContent = (TextView) findView(R.id.user_content);
            this.pledgeView = (TextView) findView(R.id.tv_live_civilized_pledge);
        }
    }
}
