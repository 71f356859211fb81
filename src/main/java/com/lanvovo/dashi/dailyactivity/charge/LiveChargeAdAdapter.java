/*
 * Shows one live-room charge banner as a clickable image row for a list built on ItemViewBinder,
 * inflating its own layout. HomeService is resolved once in the constructor through the router. A
 * holder's creation records a show event, binding loads the banner cover, and a click hands the
 * banner's action and JSON content string to HomeService.msgHandle before logging the click.
 */
package com.lanvovo.dashi.dailyactivity.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.common.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import mmc.image.ImageLoader;

/**
 * 直播间充值活动广告
 */
public class LiveChargeAdAdapter extends ItemViewBinder<BannerModel.Banner, LiveChargeAdAdapter.LiveChargeViewHolder> {
    private ImageLoader imageLoader;
    private FragmentActivity activity;
    private HomeService homeService;

    public LiveChargeAdAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
        // The cast router result may be null; the adapter then still displays banners but a click
        // does nothing.
        homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
    }

    @NonNull
    @Override
    protected LiveChargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dailyactivity_ad_live_charge_item, viewGroup, false);
        // Sent per inflated holder, not per bind, so reused holders add no show event.
        StatisticsHelper.onShowEvent("V185_postage_stamp", "\u76f4\u64ad\u95f4\u5145\u503c");
        return new LiveChargeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LiveChargeViewHolder holder, @NonNull final BannerModel.Banner banner) {
        imageLoader.displayImage(activity, banner.getCover(), holder.adImage, -1);
        holder.adImage.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The click event is logged only when HomeService exists and only after msgHandle
                // returns, so a click with no service leaves no record and a throwing msgHandle
                // skips the log.
                if (homeService != null) {
                    // actionContent must be non-null, since toString is called on it directly.
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                    StatisticsHelper.onClickEvent("V185_postage_stamp", "\u76f4\u64ad\u95f4\u5145\u503c");
                }
            }
        });
    }

    static class LiveChargeViewHolder extends RViewHolder {
        private ImageView adImage;

        LiveChargeViewHolder(View itemView) {
            super(itemView);
            adImage = findViewById(R.id.ad_img);
        }
    }
}
