/*
 * Fetches a recommended banner for the home screen and shows it in a RecommendBannerDialog,
 * passing failures to onBannerFailed from the base handle. requestBanner runs the HomeRequest on
 * the main thread, bound to the activity's lifecycle. A usable response goes to showBanner, which
 * builds the dialog and routes its click through HomeService. Both paths check the shared
 * bannerDialog field, so no second request or dialog starts while one is on screen.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeEventTracker;
import com.lanvovo.dashi.home.core.HomeRequest;
import com.lanvovo.dashi.home.dialog.RecommendBannerDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.stat.EventStat;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Consumer;

/**
 * 首页推荐Banner
 */

public class RecommendBannerHandle extends BaseRecommendHandle {

    /**
     * Most recently created dialog; it is checked before requesting and before showing to prevent
     * duplicates.
     */
    private RecommendBannerDialog bannerDialog;

    private void showBanner(FragmentActivity activity, BannerModel.Banner banner) {
        if (this.isDialogShowing(this.bannerDialog)) {
            return;
        }
        // The exposure event is logged once for each dialog created, before it is shown.
        EventStat.onEvent("homepage_recommend_popover_banner_uv", "首页_推荐_弹窗banner_uv");
        this.bannerDialog = new RecommendBannerDialog(activity, banner, new RecommendBannerDialog.OnBannerClickListener() {
            @Override
            public void onBannerClick(BannerModel.Banner banner) {
                EventStat.onEvent("homepage_recommend_popover_banner", "首页_推荐_弹窗banner");
                HomeEventTracker.recordBannerName(activity, banner.getName());
                // The handler is looked up by route on each click; when none is registered, the
                // click only logs the event and records the banner name.
                HomeService homeService = (HomeService) Router.getService("/homes/main");
                if (homeService != null) {
                    // The action content may be missing even though the action itself is present;
                    // an empty string is passed in that case.
                    homeService.msgHandle(banner.getAction(), banner.getActionContent() == null ? "" : banner.getActionContent().toString());
                }
            }
        });
        this.bannerDialog.show();
    }

    @Override
    public void requestBanner(FragmentActivity activity) {
        if (this.isActivityDestroyed(activity)) {
            return;
        }
        if (this.isDialogShowing(this.bannerDialog)) {
            return;
        }
        // The class name is passed as the request's identifier; results are delivered on the main
        // thread and tied to the activity's lifecycle.
        HomeRequest.create(activity, getClass().getName())
                .compose(ThreadUtils.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<BannerModel.Banner>>() {
                    @Override
                    public void accept(HttpModel<BannerModel.Banner> bannerHttpModel) throws Exception {
                        // Checked again because the activity may have been destroyed while the
                        // request was in flight.
                        if (isActivityDestroyed(activity)) {
                            return;
                        }
                        // A banner without an action cannot be routed, so an empty action counts
                        // as a failure, just like a null body, an unsuccessful result or missing
                        // data.
                        if (bannerHttpModel == null || !bannerHttpModel.success() || bannerHttpModel.getData() == null || TextUtils.isEmpty(bannerHttpModel.getData().getAction())) {
                            onBannerFailed(activity);
                            return;
                        }
                        showBanner(activity, bannerHttpModel.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isActivityDestroyed(activity)) {
                            return;
                        }
                        onBannerFailed(activity);
                    }
                });

    }
}
