/*
 * Shows a notification-permission prompt that cannot be dismissed by back or outside touch until a
 * countdown started at bind time emits zero. Tapping go_setting stops the countdown, marks
 * NotifyCache, reports a confirm to the listener and dismisses; any other dismissal reports a
 * cancel from onDismiss, which also fires one tracking event chosen by forceSettings and whether
 * settings was tapped. showAsObservable turns that listener into a one-shot Observable of Result,
 * and showIn subscribes to it and opens the system notification settings on confirm.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.analytics.TrackingEvents;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyCache;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NotificationPermissionDialog2 extends BaseDialog {

    private TextView goSettingView;
    private boolean clickedSetting;
    private boolean forceSettings;
    private Disposable countdownDisposable;
    private Callback listener;

    public NotificationPermissionDialog2(@NonNull Context context, LifecycleOwner lifecycleOwner, boolean forceSettings) {
        super(context, lifecycleOwner);
        this.forceSettings = forceSettings;
    }

    /**
     * 弹窗方法（Activity方式）
     */
    public static void showIn(Activity activity, LifecycleOwner lifecycleOwner) {
        // showIn always passes false for forceSettings, so dismissals of dialogs it creates log
        // teacherMainPageAsk or profileQuickAsk.
        NotificationPermissionDialog2 dialog = new NotificationPermissionDialog2(activity, lifecycleOwner, false);
        dialog.showAsObservable()
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(result -> {
                    if (result.getConfirmedFlag()) {
                        NotifyManager.getInstance().openNotificationSettings();
                    }
                });
    }

    private void findViews(View root) {
        goSettingView = root.findViewById(R.id.go_setting);
    }

    private void cancelCountdown() {
        // Guards against the countdown never having started and against disposing twice, since
        // both the click and onDismiss call this.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void setupClickListener() {
        goSettingView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // 数据记录
                cancelCountdown();
                NotifyCache.getInstance().markGuideEvaluated();
                if (listener != null) {
                    listener.onConfirm();
                }
                // Set before dismiss so that onDismiss sees the click and does not also report a
                // cancel.
                clickedSetting = true;
                // 关闭弹窗
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_notification_permission_dialog;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public Observable<Result> showAsObservable(){
        // 立即显示弹窗
        show();
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(final ObservableEmitter<Result> emitter) throws Exception {
                setListener(new Callback() {
                    @Override
                    public void onConfirm() {
                        // Each emission carries a Result with just one flag true, followed at once
                        // by completion.
                        Result result = new Result();
                        result.confirmed = true;
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onCancel() {
                        Result result = new Result();
                        result.cancelled = true;
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public interface Callback{
        void onConfirm();
        void onCancel();
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, e.g. 1080 becomes 896 after truncating 896.4, and the height
        // wraps the content.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onDismiss() {
        // 关闭倒计时相关
        cancelCountdown();
        // Stopping the countdown first keeps it from changing a dismissed dialog; a dismissal
        // without the settings tap is reported as a cancel.
        if (!clickedSetting && listener != null) {
            listener.onCancel();
        }
        // 关闭业务相关
        if(forceSettings){
            // forceSettings picks the special/normal pair of events, otherwise the teacher/profile
            // pair is used; clickedSetting picks within the pair.
            if(clickedSetting) {
                TrackingEvents.specialNotifyClick();
            }else{
                TrackingEvents.normalNotifyShow();
            }
        }else {
            if(clickedSetting) {
                TrackingEvents.teacherMainPageAsk();
            }else {
                TrackingEvents.profileQuickAsk();
            }
        }
    }

    public static class Result{

        private boolean confirmed;

        private boolean cancelled;

        public boolean getConfirmedFlag() {
            return confirmed;
        }

        public boolean getCancelledFlag() {
            return cancelled;
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // 初始状态，不可关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 绑定控件
        findViews(view);
        // 初始化交互
        setupClickListener();
        // 开启倒计时
        countdownDisposable = RxClickUtils.intervalCountdown(0L, 1L, 3, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Only a value of zero or below unlocks back and outside-touch cancelling;
                        // earlier ticks are ignored, and disposing the subscription on click or
                        // dismiss stops further ticks.
                        if(integer <= 0) {
                            // 倒计时结束允许关闭
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }
}
