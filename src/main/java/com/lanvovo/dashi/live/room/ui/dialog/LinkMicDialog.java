/*
 * Presents a non-cancelable link-mic request showing a user's avatar. The user can accept, reject,
 * close, or let a countdown run out, and each outcome dismisses the dialog and reaches a
 * ResultCallback. setData stores the user and message and runs setupDialog, which logs an
 * analytics event, wires the click streams to the lifecycle owner, and schedules the countdown to
 * start one second later. The CountDownTimer rewrites the reject label each second with the
 * remaining seconds and fires onTimeout at the end. showAndObserve turns the callback into a
 * stream of ResultState values, and detaching from the window stops the timer and any pending
 * start.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.ActivityHandler;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import oms.mmc.util.AppHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * link-mic confirmation dialog with 10-second countdown auto-dismiss.
 */
public class LinkMicDialog extends AvatarDialog {

    // --- inner callback interface ---
    public interface ResultCallback {
        /**
         * One of these is called per user action or expiry; the close icon also maps to onReject.
         */
        void onAccept();
        void onReject();
        void onTimeout();
    }

    // --- inner result state class ---
    public static class ResultState {
        /**
         * These are set directly by showAndObserve, which marks only one flag per emitted state.
         */
        private boolean isConfirmed;
        private boolean isCancelled;
        private boolean isTimedOut;

        public boolean isConfirmed() {
            return isConfirmed;
        }

        public boolean isCancelled() {
            return isCancelled;
        }

        public boolean isTimedOut() {
            return isTimedOut;
        }
    }

    // --- fields ---
    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private IMSendUserModel user;
    private String contentText;
    private ResultCallback callback;

    /**
     * These must stay declared above countDownTimer. Field initializers run in textual order, so
     * moving them below would build the timer with zero duration and interval.
     */
    private long totalMillis = 10000L;
    private long intervalMillis = 1000L;

    private CountDownTimer countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
        @Override
        public void onFinish() {
            // Dismisses only when the activity is alive and the dialog is still showing, but
            // onTimeout is reported in every case.
            if (!AppHelper.isActivityGone(LinkMicDialog.this.activity)
                    && LinkMicDialog.this.isShowing()) {
                LinkMicDialog.this.dismiss();
            }
            if (LinkMicDialog.this.callback != null) {
                LinkMicDialog.this.callback.onTimeout();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (LinkMicDialog.this.isShowing()
                    && LinkMicDialog.this.getContext() != null) {
                // Integer division truncates, so 9,400 ms left shows as 9s. The initial 10s label
                // is set up front in setupDialog.
                long displaySeconds = millisUntilFinished / 1000L;
                LinkMicDialog.this.showCountdown(displaySeconds);
            }
        }
    };

    private Handler handler;
    private Runnable startTimerTask;

    // --- constructor ---
    public LinkMicDialog(@NonNull Activity activity, LifecycleOwner lifecycleOwner) {
        super(activity, lifecycleOwner);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    // --- private methods ---

    private void showCountdown(long seconds) {
        // Rewrites the message on every call, then builds the reject label as the localized refuse
        // text followed by the seconds in a coloured span. For example, seconds 7 gives the refuse
        // text plus "7s".
        this.contentView.setText(this.contentText);

        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(this.getContext().getString(R.string.base_refuse));
        builder.appendWithSpan(seconds + "s", new ForegroundColorSpan(-6710887));

        this.cancelView.setText(builder);
    }

    private void startCountdown() {
        this.countDownTimer.start();
    }

    /**
     * The dialog is dismissed before onAccept, so the callback sees it already closing.
     */
    private void handleAccept(Object event) throws Exception {
        this.dismiss();
        if (this.callback != null) {
            this.callback.onAccept();
        }
    }

    /**
     * Without a callback, accept clicks are filtered out entirely, so the button does nothing
     * until a callback is set or showAndObserve is subscribed. The reject filter below behaves the
     * same way.
     */
    private boolean canHandleAccept(Object event) throws Exception {
        return this.callback != null;
    }

    private void handleReject(Object event) throws Exception {
        this.dismiss();
        if (this.callback != null) {
            this.callback.onReject();
        }
    }

    private boolean canHandleReject(Object event) throws Exception {
        return this.callback != null;
    }

    private void bindViews(View view) {
        this.contentView = (TextView) view.findViewById(R.id.content);
        this.cancelView = (TextView) view.findViewById(R.id.cancel);
        this.confirmView = (TextView) view.findViewById(R.id.confirm);
    }

    private void setupDialog() {
        StatisticsHelper.trackEvent("melterio_live_evenwheatk_window", "连麦弹窗");
        // Back presses cannot close the dialog; the only exits are the buttons, the close icon and
        // the timeout.
        this.setCancelable(false);
        // user must be non-null here, because its avatar is read directly.
        this.loadAvatar(this.user.getAvatar());
        this.showCountdown(10L);

        RxClickUtils.clicks(confirmView)
                .filter(o -> canHandleAccept(o))
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(o -> handleAccept(o));

        RxClickUtils.clicks(cancelView)
                .filter(o -> canHandleReject(o))
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(o -> handleReject(o));

        // The null check schedules the delayed start only on the first setupDialog call. The task
        // is kept so onDetachedFromWindow can remove it if the window goes before the one-second
        // delay ends.
        if (this.handler == null) {
            this.handler = new ActivityHandler(activity);
            this.handler.postDelayed(startTimerTask = () -> {
                this.startCountdown();
            }, 1000L);
        }
    }

    // --- public methods ---

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the user from the last setData call, or null before it.
     */
    public IMSendUserModel getUser() {
        return user;
    }

    /**
     * show runs immediately, while the callback bridge is installed only on subscription and
     * replaces any callback set earlier. No cleanup runs on dispose, so the bridge stays attached
     * afterwards. The stream never completes and emits one ResultState per outcome.
     */
    public Observable<ResultState> showAndObserve() {
        this.show();
        return Observable.create(new ObservableOnSubscribe<ResultState>() {
            @Override
            public void subscribe(ObservableEmitter<ResultState> emitter) throws Exception {
                LinkMicDialog.this.setCallback(new ResultCallback() {
                    @Override
                    public void onAccept() {
                        ResultState state = new ResultState();
                        state.isConfirmed = true;
                        emitter.onNext(state);
                    }

                    @Override
                    public void onReject() {
                        ResultState state = new ResultState();
                        state.isCancelled = true;
                        emitter.onNext(state);
                    }

                    @Override
                    public void onTimeout() {
                        ResultState state = new ResultState();
                        state.isTimedOut = true;
                        emitter.onNext(state);
                    }
                });
            }
        });
    }

    public LinkMicDialog setData(IMSendUserModel user, String contentText) {
        this.user = user;
        this.contentText = contentText;
        this.setupDialog();
        return this;
    }

    // --- AvatarDialog overrides ---

    @Override
    protected void bindCloseClick(ImageView closeView) {
        // The close icon counts as a reject but, unlike the reject button, it dismisses even when
        // no callback is set.
        RxClickUtils.clicks(closeView)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LinkMicDialog.this.dismiss();
                        if (LinkMicDialog.this.callback != null) {
                            LinkMicDialog.this.callback.onReject();
                        }
                    }
                });
    }

    @Override
    protected void onHeadWearLoaded(ImageView headWearView) {
        headWearView.setBackgroundResource(R.drawable.live_room_teacher_head_wear);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout container) {
        inflater.inflate(R.layout.live_room_dialog_invite, container);
    }

    @Override
    protected void bindContent(View contentView) {
        this.bindViews(contentView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer and the pending start keeps onFinish from dismissing or reporting a
        // timeout after the dialog has left the window.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.handler != null && this.startTimerTask != null) {
            this.handler.removeCallbacks(this.startTimerTask);
        }
    }
}
