/*
 * Decides whether to show a sign-in reward dialog on the home page and, if the user accepts,
 * claims the prize. handle skips straight to handleNext when the stored reward-dialog flag reads
 * true. Otherwise it asks the server for a reward: a reply with data shows a RewardReceiveDialog,
 * while an empty, failed or errored reply calls handleNext. Showing the dialog sets the flag in
 * settings. The dialog's receive callback runs receivePrize, which on success opens the live view
 * described by the reward and shows its tip. When the dialog is shown, the chain does not advance
 * from this handler.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.GetPrizeResponseModel;
import com.lanvovo.dashi.home.core.HomeApiClient;
import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.lanvovo.dashi.home.dialog.RewardReceiveDialog;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;

import io.reactivex.functions.Consumer;

public class SignInDialogHandler extends BaseDialogHandler {
    /**
     * Held so that repeated handle or showRewardDialog calls return early while the dialog is
     * still showing.
     */
    private RewardReceiveDialog prizeDialog;

    private void receivePrize(FragmentActivity activity, RewardReceiveModel reward) {
        HomeApiClient.getPrize(activity, this.getClass().getName(), reward.getPrizeId())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new ToastErrorObserver<HttpModel<GetPrizeResponseModel>>() {
                    @Override
                    public void onNext(HttpModel<GetPrizeResponseModel> getPrizeResponseModelHttpModel) {
                        // Only a response that checkSuccess accepts leads to the live view and the
                        // toast. Other responses show nothing from this method.
                        if (HttpErrorUtils.checkSuccess(getPrizeResponseModelHttpModel)) {
                            LiveInfoModel liveModel = reward.getLiveModel();
                            LiveService service = (LiveService) NavigationHelper.getService("/lives/main");
                            // If no live service is registered at that path, navigation is
                            // skipped, but the tip toast is still shown.
                            if (service != null)
                                service.pareToLive(activity, liveModel);
                            ToastUtils2.showToast(activity, reward.getTip());
                        }
                    }

                    // Claim errors are passed to the toast observer so the user gets feedback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void showRewardDialog(FragmentActivity activity, RewardReceiveModel model) {
        if (isDialogShowing(prizeDialog)) {
            return;
        }
        prizeDialog = new RewardReceiveDialog(activity, activity, model);
        prizeDialog.show();
        // Written right after the dialog appears and before the user acts, so the flag is stored
        // even if the prize is never claimed.
        DashiBaseSettings.enableShowRewardReceiveDialog();
        prizeDialog.setOnReceiveListener(new RewardReceiveDialog.OnRewardReceiveListener() {
            @Override
            public void onReceive() {
                // The claim request is started first and the dialog is dismissed afterwards. The
                // request's callbacks use the activity, not the dialog.
                receivePrize(activity, model);
                prizeDialog.dismiss();
            }
        });
    }

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityUnavailable(activity)) {
            return;
        }
        if (isDialogShowing(prizeDialog)) {
            return;
        }
        // 检测是否签到的弹窗
        if (DashiBaseSettings.isShowRewardReceiveDialog()) {
            // No request is made in this branch, and the chain moves on at once.
            handleNext(activity);
        } else {
            HomeApiClient.receiveReward(activity, this.getClass().getName())
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindToLifecycle(activity))
                    .subscribe(new Consumer<HttpModel<RewardReceiveModel>>() {
                        @Override
                        public void accept(HttpModel<RewardReceiveModel> rewardReceiveModelHttpModel) throws Exception {
                            // Checked again because the reply arrives after handle has returned,
                            // and the activity may be unavailable by then.
                            if (isActivityUnavailable(activity)) {
                                return;
                            }
                            if (rewardReceiveModelHttpModel != null && rewardReceiveModelHttpModel.success()
                                    && rewardReceiveModelHttpModel.getData() != null) {
                                showRewardDialog(activity, rewardReceiveModelHttpModel.getData());
                            } else {
                                // A null, unsuccessful or empty reply lets the next handler run
                                // instead of showing a dialog.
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
}
