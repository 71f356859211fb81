/*
 * Requests the most recent call record and, if that call was cancelled or never connected, shows a
 * confirm dialog that hands the call's uid to AnswerService's
 * routerFreeConsultingRoomAutoCreateFromTea when confirmed. Any other outcome passes the activity
 * to the next handler: a non-success response, null data, any other call state, or a request
 * error. Both result callbacks recheck the activity first, because it may have finished while the
 * request was in flight.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.CallRecentApi;
import com.lanvovo.dashi.home.core.CallRecentModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog;

import io.reactivex.functions.Consumer;

/**
 * <p>Desc: 通话记录接口处理</p>
 */
public class CallRecentHandler extends BaseHandler {

    /**
     * Kept between calls so that a repeated handle or showRoutingDialog does nothing while this
     * dialog is still on screen.
     */
    private ConfirmDialog dialog;

    private void showRoutingDialog(FragmentActivity activity, final String uid) {
        if (isDialogShowing(dialog)) {
            return;
        }
        dialog = new ConfirmDialog(activity, activity);
        dialog.setContent(activity.getResources().getString(R.string.home_call_recent_status_check));
        dialog.setConfirmText(activity.getResources().getString(R.string.home_call_recent_status_go));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnConfirmListener(() -> {
            // The service is looked up by route path each time confirm is pressed; if the lookup
            // returns null, confirming does nothing further here.
            AnswerService answerService = (AnswerService) RouterUtils.getService("/answers/main");
            if (answerService != null) {
                answerService.routerFreeConsultingRoomAutoCreateFromTea(activity, uid, null);
            }
        });
        dialog.show();
    }

    @Override
    public void handle(FragmentActivity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }

        // Returning here also stops the chain, so later handlers do not run while this dialog is
        // open.
        if (isDialogShowing(dialog)) {
            return;
        }

        CallRecentApi.requestCallRecent(activity, this.getClass().getSimpleName())
                .compose(RxSchedulerUtils.applySchedulers())
                .as(LifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<CallRecentModel>>() {
                    @Override
                    public void accept(HttpModel<CallRecentModel> model) throws Exception {
                        // If the activity finished before the response arrived, neither the dialog
                        // nor the rest of the chain runs.
                        if (isActivityInvalid(activity)) {
                            return;
                        }
                        if (model.success()) {
                            if (model.getData() != null) {
                                CallRecentModel data = model.getData();
                                if (data.isVocCancelOrNoConnect()) {//通话取消或未接通时弹窗
                                    // Showing the dialog ends the chain for this round; later
                                    // handlers run only when no dialog is shown.
                                    showRoutingDialog(activity, data.getUid());
                                    return;
                                }
                            }
                        }
                        // Reached for a failed response, null data, or a call that was neither
                        // cancelled nor unconnected.
                        passToNext(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (isActivityInvalid(activity)) {
                            return;
                        }
                        // A failed request is treated as nothing to show, so the chain continues.
                        passToNext(activity);
                    }
                });
    }
}
