/*
 * Shows one wallet charge banner as a clickable image row for a list built on ItemViewBinder. The
 * constructor looks up HomeService once through the router. Creating a holder records a show
 * event, binding loads the banner cover, and a click records a click event and then passes the
 * banner's action and its content, as a JSON string, to HomeService.msgHandle.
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
 * 我的钱包元宝充值广告
 */
public class ChargeAdAdapter extends ItemViewBinder<BannerModel.Banner, ChargeAdAdapter.ChargeViewHolder> {
    private ImageLoader imageLoader;
    private FragmentActivity activity;
    private HomeService homeService;

    public ChargeAdAdapter(FragmentActivity activity) {
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
        // The router result is cast to HomeService; if it is null, banners still show and clicks
        // only record the event.
        homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
    }

    @NonNull
    @Override
    protected ChargeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.dailyactivity_ad_charge_item, viewGroup, false);
        // Sent when a holder is inflated, not on each bind, so a recycled holder showing another
        // banner adds no show event.
        StatisticsHelper.onShowEvent("V185_postage_stamp", "\u6211\u7684\u94b1\u5305\u5143\u5b9d\u5145\u503c");
        return new ChargeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChargeViewHolder holder, @NonNull final BannerModel.Banner banner) {
        imageLoader.displayImage(activity, banner.getCover(), holder.adImage, -1);
        holder.adImage.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Logged before the null check, so every click is counted even when no HomeService
                // was found.
                StatisticsHelper.onClickEvent("V185_postage_stamp", "\u6211\u7684\u94b1\u5305\u5143\u5b9d\u5145\u503c");
                if (homeService != null) {
                    // toString is called on actionContent directly, so each bound banner needs
                    // non-null action content.
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }

    static class ChargeViewHolder extends RViewHolder {
        private ImageView adImage;

        ChargeViewHolder(View itemView) {
            super(itemView);
            adImage = findViewById(R.id.ad_img);
        }
    }
}
