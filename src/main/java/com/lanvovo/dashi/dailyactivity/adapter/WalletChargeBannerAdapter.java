/*
 * Binds wallet recharge banners in a list. Each BannerModel.Banner's cover is loaded into the
 * row's image. A tap passes the banner's action and its action content, as a string, to the home
 * service found through the router. Show and click statistics share the event id
 * "V185_postage_stamp" and a wallet recharge label.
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

public class WalletChargeBannerAdapter extends ItemViewBinder<BannerModel.Banner, WalletChargeBannerAdapter.WalletChargeHolder> {

    private FragmentActivity activity;
    private ImageLoader2 imageLoader;
    private HomeService homeService;


    public WalletChargeBannerAdapter(FragmentActivity activity) {
        this.activity = activity;
        imageLoader = ImageLoader2.getInstance();
        // The service is looked up once for each adapter by the route "/homes/main". It may be
        // null, and then a tap does nothing beyond logging.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }


    @NonNull
    @Override
    protected WalletChargeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.dailyactivity_ad_charge_item, parent, false);
        // The show event is logged when a holder is created, not on each bind, so a recycled row
        // adds no new show event.
        StatisticsHelper.onShowEvent("V185_postage_stamp","我的钱包元宝充值");
        return new WalletChargeHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull WalletChargeHolder holder, @NonNull final BannerModel.Banner banner) {
        imageLoader.displayImage(activity, banner.getCover(), holder.adImg, -1);
        holder.adImg.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The click event is logged before the service check, so every tap is counted even
                // when no service was found.
                StatisticsHelper.onClickEvent("V185_postage_stamp","我的钱包元宝充值");
                if (homeService != null) {
                    // toString is called on the action content, so the content must be non-null
                    // when the service is present.
                    homeService.msgHandle(banner.getAction(), banner.getActionContent().toString());
                }
            }
        });
    }


    /**
     * 钱包充值banner holder
     */
    static class WalletChargeHolder extends RViewHolder {
        /**
         * The field initializer runs right after super(view) returns, so the lookup happens once
         * for each holder and is reused on every bind.
         */
        private ImageView adImg = (ImageView) findView(R.id.ad_img);

        WalletChargeHolder(View view) {
            super(view);
        }
    }
}
