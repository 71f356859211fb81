/*
 * Fetches a banner from the home API and either hands it to the listener or passes control to the
 * next popup handler. The request is tied to the activity's lifecycle. Both the result and the
 * error callbacks first return if the activity is gone. Any of these lets the chain continue: a
 * failed, null or action-less response, a request error, or false from the listener. Only a banner
 * that the listener accepts with true stops the chain.
 */
package com.lanvovo.dashi.home.popup2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.HomeApiClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Consumer;

/**
 * description: banner弹窗处理
 */
public class BannerPopupHandler extends PopupHandler {

    @Override
    public void handle(final FragmentActivity activity, final Listener listener) {
        // Returning here ends the whole chain, because later handlers are reached only through
        // handleNext.
        if (isActivityUnavailable(activity)) {
            return;
        }

        // The activity and this class's name go with the request; bindLifecycle ties the
        // subscription to the activity.
        HomeApiClient.getBannerById(activity, this.getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(
                        new Consumer<HttpModel<BannerModel.Banner>>() {
                            @Override
                            public void accept(HttpModel<BannerModel.Banner> bannerHttpModel) throws Exception {
                                // The response can arrive after the activity has finished, so the
                                // check is repeated; returning here skips handleNext as well.
                                if (isActivityUnavailable(activity)) {
                                    return;
                                }

                                if (null == bannerHttpModel || !bannerHttpModel.success()) {
                                    handleNext(activity, listener);
                                    return;
                                }

                                BannerModel.Banner banner = bannerHttpModel.getData();
                                // A banner without an action is treated as nothing to show and
                                // passed on.
                                if (null == banner || TextUtils.isEmpty(banner.getAction())) {
                                    handleNext(activity, listener);
                                } else {
                                    // onBanner returning true means the listener has taken the
                                    // banner, so the chain stops here.
                                    if (!listener.onBanner(bannerHttpModel.getData())) {
                                        handleNext(activity, listener);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error is handled like an empty result: passed on, unless the
                                // activity is already gone.
                                if (isActivityUnavailable(activity)) {
                                    return;
                                }

                                handleNext(activity, listener);
                            }
                        }
                );
    }

}
