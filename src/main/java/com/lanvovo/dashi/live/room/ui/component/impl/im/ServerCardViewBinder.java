/*
 * Binds service-card chat messages: name, intro, tags, order stats, price and a report icon, most
 * of them filled through the shared ServerCardBinder helpers. The buy button forwards the position
 * and model to the ServerCardClickListener given at construction. Tapping the card container
 * records a tracking event and routes to the model's detail URL through a HomeService fetched once
 * in the constructor. The layout depends on video mode and is chosen when the holder is created.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.zenvarel.server.helper.ServerCardClickListener;
import com.dormenex.service.helper.ServerCardBinder;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 服务卡片
 *
 */

public class ServerCardViewBinder extends BaseViewBinder<IMServerCardModel, ServerCardViewBinder.ServerCardViewHolder> {

    /**
     * Holds the runtime class's simple name. It is set as the view tag on the tag layout and the
     * price view before the helpers bind them.
     */
    public final String TAG3 = getClass().getSimpleName();

    private HomeService homeService;

    private ServerCardClickListener serverCardClickListener;

    public ServerCardViewBinder(Activity activity,
                                UserActionListener userActionListener,
                                ServerCardClickListener serverCardClickListener) {
        super(activity, userActionListener);
        this.serverCardClickListener = serverCardClickListener;
        // Looked up once per binder by route path; the container click checks it for null before
        // routing.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @NonNull
    @Override
    protected ServerCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(isVideoMode() ? R.layout.live_room_im_video_item_server_card : R.layout.live_room_im_item_server_card, parent, false);
        return new ServerCardViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerCardViewHolder holder, @NonNull IMServerCardModel model) {
        super.onBindViewHolder(holder, model);
        holder.title.setText(model.getName());
        ServerCardBinder.bindGivenCall(holder.getContext(), holder.topTagLayout, holder.day, holder.givenCall, model.getServerDays(), model.getGivingVoc());
        String introStr = model.getIntro();
        // Only non-empty intros are trimmed, so a null intro reaches setText as null without a
        // trim call. For example, "  Reading  " becomes "Reading".
        if (!TextUtils.isEmpty(introStr)) {
            introStr = introStr.trim();
        }
        holder.text.setText(introStr);
        // The tag is set before bindTeacherTags runs, so the helper receives the layout already
        // tagged.
        holder.tagLayout.setTag(TAG3);
        ServerCardBinder.bindTeacherTags(holder.getContext(), holder.tagLayout, model.getTags());
        ServerCardBinder.bindOrderStats(holder.getContext(), holder.extra, model, holder.getColor(R.color.base_orange2));
        holder.price.setTag(TAG3);
        ServerCardBinder.bindServerPrice(holder.getContext(), model, holder.price, holder.originalPrice);
        // Text and background are set on every bind rather than left to the layout's defaults.
        holder.buy.setText(holder.getString(R.string.live_room_consult_slience));
        holder.buy.setBackgroundResource(R.drawable.base_cornes_orange_deep_22);
        holder.buy.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                if (serverCardClickListener != null) {
                    // Position is read when the button is clicked; the model is the one captured
                    // in this bind.
                    serverCardClickListener.onServerCardClick(holder.getAdapterPosition(), model);
                }
            }
        });
        holder.container.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The tracking call runs even when homeService is null and no routing follows.
                LiveRoomTracker.trackRecommendCardServiceShow();
                if (homeService != null) {
                    homeService.routerUrl(model.getDetailUrl());
                }
            }
        });
        // Only serviceReport 1 shows the report icon, and any other value, including 0, hides it.
        // Setting both states means a reused holder never keeps the previous card's visibility.
        if (model.getServiceReport() == 1) {
            holder.report.setVisibility(View.VISIBLE);
        } else {
            holder.report.setVisibility(View.GONE);
        }
    }

    static class ServerCardViewHolder extends BaseViewBinder.ViewHolder {

        private ConstraintLayout container = findView(R.id.server_container);
        private TextView title = findView(R.id.server_title);
        private TextView discount = findView(R.id.server_discount);
        private TextView prize = findView(R.id.server_prize);
        private TextView text = findView(R.id.server_text);
        private TagFlowLayout tagLayout = findView(R.id.server_tag);
        private TextView extra = findView(R.id.server_extra);
        private TextView originalPrice = findView(R.id.server_price_origin);
        private TextView price = findView(R.id.server_price);
        private TextView buy = findView(R.id.server_buy);

        /**
         * Like the fields above, these are looked up right after the super constructor call, in
         * declaration order.
         */
        private final View topTagLayout = findView(R.id.top_tag_lay);
        private final TextView day = findView(R.id.server_day);
        private final TextView givenCall = findView(R.id.server_given_call);
        private ImageView report = findView(R.id.report);

        ServerCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
