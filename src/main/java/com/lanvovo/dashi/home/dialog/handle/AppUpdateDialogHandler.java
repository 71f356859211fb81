/*
 * Fetches a banner for the home page and either shows it in a RecommendDialog or hands control to
 * the next handler in the dialog chain. handle checks the activity and whether the dialog is
 * already up, then requests the banner detail. A successful response whose banner has a non-empty
 * action leads to showBannerDialog. Any other response, or an error, calls handleNext. Once a
 * banner is shown, this handler does not call handleNext itself.
 */
package com.lanvovo.dashi.home.dialog.handle;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomePageTracker;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.dialog.RecommendDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Consumer;

public class AppUpdateDialogHandler extends BaseDialogHandler {
    /**
     * Kept between calls so that a second handle or show while this dialog is still up returns
     * early instead of stacking another one.
     */
    private RecommendDialog bannerDialog;

    private void showBannerDialog(FragmentActivity activity, BannerModel.Banner data) {
        if (isDialogShowing(bannerDialog)) {
            return;
        }
        // Reports the exposure once for each dialog built here; the click callback below reports
        // clicks separately.
        HomePageTracker.reportPopoverBannerUv(data.getId());
        bannerDialog = new RecommendDialog(activity, data, (banner -> {
            HomePageTracker.reportPopoverBanner(banner.getId());
            HomePageTracker.reportHomeAdDialogClick(activity, banner.getName());
            HomeService service = (HomeService) NavigationHelper.getService("/homes/main");
            if (service != null) {
                // Routes the banner's action through the home service. A null action content is
                // sent as an empty string rather than calling toString on null.
                service.msgHandle(banner.getAction(), banner.getActionContent() == null ? "" : banner.getActionContent().toString());
            }
        }));
        bannerDialog.show();
    }

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) {
            return;
        }
        if (isDialogShowing(bannerDialog)) {
            return;
        }
        HomeApiClient.getBannerDetail(activity, this.getClass().getName())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<HttpModel<BannerModel.Banner>>() {
                    @Override
                    public void accept(HttpModel<BannerModel.Banner> httpModel) throws Exception {
                        // The response arrives after handle has returned, so the activity is
                        // checked again before any dialog is shown or the chain moves on.
                        if (isActivityUnavailable(activity)) {
                            return;
                        }

                        if (httpModel != null && httpModel.success()
                                && httpModel.getData() != null && !TextUtils.isEmpty(httpModel.getData().getAction())) {
                            showBannerDialog(activity, httpModel.getData());
                        } else {
                            handleNext(activity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isActivityUnavailable(activity)) {
                            return;
                        }
                        handleNext(activity);
                    }
                });
    }
}
