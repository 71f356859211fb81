/*
 * Binds live-room recharge banners in a list. Each BannerModel.Banner's cover is loaded into the
 * row's image. A tap passes the banner's action and its action content, as a string, to the home
 * service found through the router. Show and click statistics share the event id
 * "V185_postage_stamp" and a live-room recharge label.
 */
package com.lanvovo.dashi.dailyactivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader2;

public class LiveChargeBannerAdapter extends ItemViewBinder<BannerModel.Banner, LiveChargeBannerAdapter.LiveChargeHolder> {

    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    private HomeService homeService;


    public LiveChargeBannerAdapter(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // The service is looked up once for each adapter by the route "/homes/main". It may be
        // null, and then taps have no effect.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }


    @NonNull
    @Override
    protected LiveChargeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.dailyactivity_ad_live_charge_item, parent, false);
        // The show event is logged when a holder is created, not on each bind, so a recycled row
        // adds no new show event.
        StatisticsHelper.onShowEvent("V185_postage_stamp","直播间充值");
        return new LiveChargeHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveChargeHolder holder, @NonNull final BannerModel.Banner banner) {
        // The listener is set again on every bind, so a recycled row always acts on its current
        // banner.
        imageLoader.displayImage(activity, banner.getCover(), holder.adImg, -1);
        holder.adImg.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (homeService != null) {
                    // toString is called on the action content, so the content must be non-null
                    // here. The click event is logged only after msgHandle, and only when a
                    // service was found.
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                    StatisticsHelper.onClickEvent("V185_postage_stamp","直播间充值");
                }
            }
        });
    }


    /**
     * 直播间充值banner holder
     */
    static class LiveChargeHolder extends RViewHolder {
        /**
         * The field initializer runs right after super(view) returns, so the lookup happens once
         * for each holder.
         */
        private ImageView adImg = (ImageView) findView(R.id.ad_img);

        LiveChargeHolder(View view) {
            super(view);
        }
    }
}
