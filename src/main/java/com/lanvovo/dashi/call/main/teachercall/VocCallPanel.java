/*
 * Runs the caller's side of a voice call screen. onUserVocCall fills in the teacher's avatar and
 * name, shows or hides the recharge entry, and starts a one-second tick. If the call is not
 * connected by the 30th tick, that tick hides the tip text, shows the relax guide and gives an
 * offline toast. onVocConnected stops the tick, shows the minimize button and rewires the cancel
 * button. Status instructions then open the evaluation view on hang-up or call onCallStarted. The
 * stopped flag and tickDisposable are shared by the countdown methods and onDestroy.
 */
package com.lanvovo.dashi.call.main.teachercall;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.evaluate.EvaluateFragment;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.AppHelper;

public class VocCallPanel extends AbstractCallPage {

    /**
     * Set to true by stopCountdown and never cleared in this class. After it is set, the filter in
     * startCountdown drops every tick, including ticks from any countdown started later.
     */
    private boolean stopped = false;

    /**
     * Subscription for the running tick. It is disposed and set to null in stopCountdown.
     */
    private Disposable tickDisposable;

    public VocCallPanel(BaseLingJiActivity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
    }

    /**
     * 展示评价浮层
     */
    private void showEvaluateFragment(IMUpVocInstruct messageModel) {
        // Returns early when the activity is gone, so no fragment is added to a finished activity.
        if (AppHelper.isActivityGone(getActivity())) {
            return;
        }
        // Package calls skip the evaluation fragment and go straight to onCallStarted.
        if (userVocCallInstruct != null && userVocCallInstruct.isVocPkg()) {
            onCallStarted();
        } else {
            BaseLingJiActivity activity = getActivity();
            // The fragment is added only when findFragment finds none under the EvaluateFragment
            // class name.
            if (activity.findFragment(EvaluateFragment.class.getName()) == null) {
                EvaluateFragment evaluateFragment = EvaluateFragment.newInstance(messageModel.getVocRoomid(), false);
                activity.addFragment(R.id.base_container, evaluateFragment);
            }
        }
    }

    private void stopCountdown() {
        // The flag is set before disposing, so a tick already on its way is still rejected by the
        // filter.
        stopped = true;
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    private void startCountdown() {
        // Emits 0, 1, 2 and so on, one per second, starting at once. Tick 30 therefore arrives
        // about 30 seconds after subscribing. The stream is also bound to the activity's
        // lifecycle.
        tickDisposable = RxClickUtils.interval(0L, 1L, TimeUnit.SECONDS)
                .map(Long::intValue)
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        return !stopped;
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getActivity()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // 30 秒仍未接通则提示对方离线
                        if (integer == 30) {
                            VocCallPanel.this.callTipText.setVisibility(View.GONE);
                            VocCallPanel.this.relaxGuideLayout.setVisibility(View.VISIBLE);
                            ToastUtils2.showToast(getActivity(), R.string.call_connect_offline);
                            // Stopping here makes the offline alert fire only once.
                            stopCountdown();
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    @Override
    protected void initExtraViews(View view) {
        // Builds a two-part waiting text. The second part is drawn at 80% size in a partly
        // transparent white.
        callWaitTipText.setVisibility(View.VISIBLE);
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(getActivity().getString(R.string.call_user_call_wait_tea));
        builder.appendWithSpans(getActivity().getString(R.string.call_user_call_wait_tea_small),
                new ForegroundColorSpan(Color.parseColor("#BFFFFFFF")), new RelativeSizeSpan(0.8f));
        callWaitTipText.setText(builder);
        callTipText.setText(R.string.call_user_call_user_tip);
        callTipText.setGravity(Gravity.CENTER);
        relaxGuideLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                CallController callService = getCallService();
                if (callService != null) {
                    // While the call state is ING, a tap on the relax guide does nothing.
                    if (callService.getCallState() == CallStateEnum.ING) {
                        return;
                    }
                    CallTracker2.trackGoEmotionTool();
                    // Opens the relax page only when the router returns a RelaxService. resumeCall
                    // below still runs either way.
                    RelaxService service = (RelaxService) NavigationHelper.navigate("/relaxs/main");
                    if (service != null) {
                        service.goRelaxIndex(GoRelaxSourceEnum.CALL, null);
                    }
                    callService.resumeCall(getActivity(), getLifecycleOwner());
                }
            }
        });
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Tracking needs the teacher id, so it is skipped when no call instruction is
                // held. The vibration and resumeCall still run.
                if (userVocCallInstruct != null) {
                    CallTracker2.trackCallUserCallCancel(userVocCallInstruct.getTeacherId());
                }
                // 取消拨打时候要震动一下
                DeviceUtils.vibrate(200L);
                CallController callService = getCallService();
                if (callService != null) {
                    callService.resumeCall(getActivity(), getLifecycleOwner());
                }
            }
        });
    }

    @Override
    public void onVocConnected(IMVocConnectedModel messageModel) {
        // The panel switches from the waiting layout to the connected layout: the minimize button
        // and tip are shown and the relax guide is hidden.
        super.onVocConnected(messageModel);
        minimumImage.setVisibility(View.VISIBLE);
        callTipText.setVisibility(View.VISIBLE);
        relaxGuideLayout.setVisibility(View.GONE);
        // Stops the tick so the 30-second offline alert cannot fire after the call has connected.
        stopCountdown();
        minimumImage.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Minimizing goes through onCallCancelled rather than ending the call here.
                onCallCancelled();
                StatisticsHelper.trackEvent("chat_room_calling_small", "咨询室_通话中_最小化");
            }
        });

        // Replaces the cancel listener set in initExtraViews. After connecting, the button calls
        // startCallForUser with the room id and false instead of resumeCall.
        cancelButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    CallTracker2.trackCallUserCallClose(userVocCallInstruct.getTeacherId());
                    CallController callService = getCallService();
                    if (callService != null) {
                        callService.startCallForUser(getActivity(), getLifecycleOwner(), userVocCallInstruct.getVocRoomid(), false);
                    }
                }
            }
        });

        if (userVocCallInstruct != null) {
            // Holds the single t_uid parameter for the success event.
            HashMap<String, String> map = new HashMap<>(1);
            map.put("t_uid", userVocCallInstruct.getTeacherId());
            StatisticsHelper.trackEventWithParams("chat_room_call_success", "咨询室_通话_成功连线", map);
        }
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct messageModel) {
        super.onUpVocInstruct(messageModel);

        // Example: CALLER_HANG_UP gives a toast, re-enables recharge minutes and opens evaluation.
        // A status that is neither a hang-up nor CALLER_CANCEL gives a toast and onCallStarted.
        // CALLER_CANCEL does nothing beyond super.
        int status = messageModel.getVocStatus();
        // 取消不处理
        if (status != VocStateEnum.CALLER_CANCEL.getStatus()) {
            ToastUtils2.showToast(getActivity(), messageModel.getHandleCause());
        }
        // 挂断
        if (status == VocStateEnum.CALLER_HANG_UP.getStatus() || status == VocStateEnum.RECEIVER_HANG_UP.getStatus()
                || status == VocStateEnum.SYSTEM_HANG_UP.getStatus()) {
            // Set only on the three hang-up statuses, before the evaluation view is shown.
            DashiBaseSettings.setRechargeMinuteEnabled(true);
            showEvaluateFragment(messageModel);
        } else if (status != VocStateEnum.CALLER_CANCEL.getStatus()) {
            onCallStarted();
        }
    }

    @Override
    public void onUserVocCall(IMUserVocCallInstructModel userModel) {
        super.onUserVocCall(userModel);

        // For a package call the recharge text is set to call_recharge2 but stays hidden.
        // Otherwise the text is shown as it is.
        if (userModel.isVocPkg()) {
            rechargeText.setText(R.string.call_recharge2);
            rechargeText.setVisibility(View.GONE);
        } else {
            rechargeText.setVisibility(View.VISIBLE);
        }
        // The listener is set on every call, whether or not the view is visible.
        rechargeText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (userVocCallInstruct != null) {
                    CallTracker2.trackCallRechargeWhileCalling(userVocCallInstruct.getTeacherId());
                    CallController callService = getCallService();
                    if (callService != null) {
                        // The captured userModel decides the visibility flag, while userVocCallInstruct
                        // only gates the click.
                        callService.setCallViewVisible(getActivity(), userModel.isVocPkg());
                    }
                }
            }
        });
        // Relies on userVocCallInstruct having been set by super.onUserVocCall; there is no null check
        // here, unlike the click handlers.
        IMUserVocCallInstructModel.UserModel teacherModel = userVocCallInstruct.getTeacher();
        // The -1 is passed to the loader unchanged.
        imageLoader.load(getActivity(), teacherModel.getAvatar(), avatarImage, -1);
        nameText.setText(teacherModel.getNickname());
        // Starts the countdown only after the teacher details are filled in.
        startCountdown();
    }

    @Override
    public void onDestroy() {
        // Disposes the tick when the panel is torn down, before the parent's onDestroy runs.
        stopCountdown();
        super.onDestroy();
    }
}
