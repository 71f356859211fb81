/*
 * Asks the home API for the newcomer activity and either shows it through the listener or passes
 * control to the next popup handler. The request is bound to the activity's lifecycle. Each
 * callback first returns early if the activity has gone, which also ends the chain. A failed or
 * null response, a model without an image, an error, or false from onNewComer all move on to the
 * next handler. Only a model that the listener accepts with true stops the chain.
 */
package com.lanvovo.dashi.home.popup2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.functions.Consumer;

/**
 * <p>
 * 新人活动的处理
 * </p>
 */
public class NewComerPopupHandler extends PopupHandler {

    @Override
    public void handle(final FragmentActivity activity, final Listener listener) {
        // Returning without handleNext means no later handler in the chain runs.
        if (isActivityUnavailable(activity)) {
            return;
        }

        // bindLifecycle ties the subscription to the activity, and the class name is sent along
        // with the request.
        HomeApiClient.getNewComerActivity(activity, this.getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(
                        new Consumer<HttpModel<NewComerActivityModel>>() {
                            @Override
                            public void accept(HttpModel<NewComerActivityModel> httpModel) throws Exception {
                                // The result may come back after the activity is gone, so the
                                // check is repeated before any UI work or chaining.
                                if (isActivityUnavailable(activity)) {
                                    return;
                                }

                                if (null == httpModel || !httpModel.success()) {
                                    handleNext(activity, listener);
                                    return;
                                }

                                NewComerActivityModel activityModel = httpModel.getData();
                                // The image is the required field here; a model without one counts
                                // as no activity and is passed on.
                                if (null == activityModel || TextUtils.isEmpty(activityModel.getImage())) {
                                    handleNext(activity, listener);
                                } else {
                                    // true from onNewComer means the popup was taken, so the next
                                    // handler is not called.
                                    if (!listener.onNewComer(activityModel)) {
                                        handleNext(activity, listener);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A request error falls through to the next handler, unless the
                                // activity is already unavailable.
                                if (isActivityUnavailable(activity)) {
                                    return;
                                }

                                handleNext(activity, listener);
                            }
                        }
                );
    }

}
