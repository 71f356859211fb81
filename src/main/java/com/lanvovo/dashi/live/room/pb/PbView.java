/*
 * Renders a timed widget in a live room: an image whose drawable level shows progress, a status
 * label styled yellow, red or grey, and a text countdown. Server models arrive through updateState
 * and updateTime, which turn epoch-second timestamps into seconds remaining and pass them to the
 * countdown or the PbEventListener callbacks. Those callbacks set currentState, restyle the label
 * and start the Rx timers. Two disposables, one for the label countdown and one for the progress
 * image, are each replaced on restart and both released on detach. A click reaches the listener
 * only while the label is enabled and the state is extract.
 */
package com.lanvovo.dashi.live.room.pb;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.OnDebouncedClickListener;

public class PbView extends FrameLayout implements PbEventListener {

    /**
     * State keys compared with equals. updateState handles crazed, extract, wait and end as server
     * states, while gone, last, next and start only choose how showCountdown formats or hides the
     * counter.
     */
    public static final String STATE_GONE = "gone";
    public static final String STATE_LAST = "last";
    public static final String STATE_NEXT = "next";
    public static final String STATE_START = "start";
    public static final String STATE_END = "end";
    public static final String STATE_EXTRACT = "extract";
    public static final String STATE_CRAZED = "crazed";
    public static final String STATE_WAIT = "wait";

    /**
     * Drives the click handler, since only extract lets the listener fire; each listener callback
     * overwrites it.
     */
    private String currentState = STATE_WAIT;
    private ImageView pbImage;
    private TextView stateText;
    private TextView timeCounter;
    /**
     * Label countdown timer, disposed before each new countdown and on detach.
     */
    private Disposable countDownDisposable;
    /**
     * Timer that fills the progress image during the crazed phase.
     */
    private Disposable waitDisposable;

    /**
     * Receives the stored round number on a permitted click.
     */
    private HttpSuccessCallback<Integer> pbListener;
    /**
     * Round sent to the listener, refreshed from each extract update.
     */
    private int round = 1;
    /**
     * Set after a last-round pick, after which updateTime hides the counter instead of restarting
     * the last-round countdown.
     */
    private boolean hideAfterGet = false;
    /**
     * Read by onPbEnabled, so updateState stores it before calling that method.
     */
    private boolean lastRound = false;

    public PbView(@NonNull Context context) {
        this(context, null);
    }

    public PbView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * All constructors end here, so the children are inflated and bound before any update method
     * can touch them.
     */
    public PbView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Cancels any running label countdown first, so two timers never write the text at once.
     * Callers pass countSecond as an end time minus now, in seconds, and the gone state only hides
     * the counter.
     */
    private void showCountdown(final Integer countSecond, final String state) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed())
            countDownDisposable.dispose();

        if (state.equals(STATE_GONE)) {
            timeCounter.setVisibility(INVISIBLE);
            return;
        } else {
            timeCounter.setVisibility(VISIBLE);
        }
        countDownDisposable = RxClickUtils.countdown(0, 1, countSecond, TimeUnit.SECONDS)
                .compose(ProviderFactory.applySchedulers())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer second) throws Exception {
                        // second is whole seconds, as the formatter takes them. For example 75
                        // is shown as "01:15".
                        String time = TimeFormatter.formatMinuteColonSecond(second);
                        // Stays empty for any state other than start, next or last, which leaves
                        // the counter blank.
                        String finalTime = "";
                        if (state.equals(STATE_START)) {
                            finalTime = getResources().getString(R.string.live_room_pb_before_count, time);
                        } else if (state.equals(STATE_NEXT)) {
                            finalTime = getResources().getString(R.string.live_room_pb_next_count, time);
                        } else if (state.equals(STATE_LAST)) {
                            finalTime = getResources().getString(R.string.live_room_pb_end_count, time);
                        }
                        timeCounter.setText(finalTime);

                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Yellow is a non-clickable notice: disabling the label makes the click handler return early.
     */
    private void showYellowState(@StringRes int resId) {
        stateText.setEnabled(false);
        stateText.setText(resId);
        stateText.setBackgroundResource(R.drawable.live_room_pb_yellow);
        stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.base_txt_color_normal));
    }

    /**
     * Red is the only style that enables the label, and so the only one under which a click can
     * reach the listener or the toast.
     */
    private void showRedState(@StringRes int resId) {
        stateText.setEnabled(true);
        stateText.setText(resId);
        stateText.setTextColor(Color.WHITE);
        stateText.setBackgroundResource(R.drawable.live_room_pb_red);
    }

    /**
     * Grey marks a finished or closed round and, like yellow, disables clicks.
     */
    private void showGreyState(@StringRes int resId) {
        stateText.setEnabled(false);
        stateText.setText(resId);
        stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_color_primary));
        stateText.setBackgroundResource(R.drawable.live_room_pb_grey);
    }

    private void initView() {
        // Inflated with no parent, so layout attributes on the XML root are not applied; the
        // FrameLayout's default params are used once it is added.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.live_room_pb_layout, null, false);
        addView(v);
        pbImage = v.findViewById(R.id.pb);
        stateText = v.findViewById(R.id.state);
        timeCounter = v.findViewById(R.id.time_counter);
        // Level 0 shows an empty progress image until a state update arrives.
        pbImage.setImageLevel(0);
        currentState = STATE_WAIT;
        setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (!stateText.isEnabled())
                    return;

                // An enabled label outside the extract state still gets the forbid toast instead
                // of a callback.
                if (currentState.equals(STATE_EXTRACT)) {
                    if (pbListener != null) {
                        // Hands the stored round to the caller, which decides what the click does.
                        pbListener.onSuccess(round);
                    }
                } else {
                    ToastUtils2.showLongToast(getContext(), R.string.live_room_pb_forbid);
                }
            }
        });
    }

    /**
     * Runs for total seconds, the time left until the end, but scales each tick against sum, the
     * whole phase length. A phase joined halfway therefore starts partway through the curve.
     * Restarting disposes the previous timer.
     */
    private void startCountdown(final Integer sum, Integer total) {
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
        }
        waitDisposable = RxClickUtils.countdown(0, 1, total, TimeUnit.SECONDS)
                .compose(ProviderFactory.applySchedulers())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer second) throws Exception {
                        setProgress(second, sum);
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * Maps elapsed time onto a sine curve giving a 0 to 10000 level: sin((1 - second/total) * π/2)
     * * 10000. For total 60, second 0 gives 10000, second 30 gives sin(π/4), about 7071, and
     * second 60 gives 0.
     */
    private float calculateLevel(Integer second, Integer total) {
        float a = 1f;
        float levelR = a - second*1.0f/total;
        double levelRad = levelR * Math.PI/2.0f;
        return (float) (Math.sin(levelRad) * 10000f);
    }

    private void setCurrentState(String state) {
        currentState = state;
    }

    /**
     * pbTime is treated as epoch seconds and compared with now truncated to seconds; time is the
     * seconds remaining, negative once pbTime has passed.
     */
    public void updateTime(IMPbTimeUpdateModel data) {
        long pbTime = data.getPbTime();
        long nowTime = System.currentTimeMillis() / 1000;
        int time = (int) (pbTime - nowTime);
        if (data.begin()) {
            if (data.isLastRound()) {
                // After a last-round pick the counter stays hidden instead of restarting.
                if (hideAfterGet) {
                    timeCounter.setVisibility(INVISIBLE);
                } else {
                    showCountdown(time, STATE_LAST);
                }
            } else {
                showCountdown(time, STATE_NEXT);
            }
        } else if (data.finish()) {
            if (data.isLastRound()) {
                onPbVisible(true);
            } else {
                onPbVisible(false);
            }
        }
    }

    /**
     * Shows the view if hidden, then acts on the server state; states other than crazed, extract,
     * wait and end change nothing. unlock true forces a non-clickable look for extract.
     */
    public void updateState(IMPbStateUpdateModel data, boolean unlock) {

        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);

        String state = data.getState();

        long endTime = data.getEnd();
        long startTime = data.getBegin();
        long nowTime = System.currentTimeMillis() / 1000;

        // 两个时间点相差秒数
        int nowToEndTime = (int) (endTime - nowTime);
        // The full phase length in seconds, used as the denominator of the progress curve; begin
        // 100 and end 160 give 60.
        int progress = (int) (endTime - startTime);

        switch (state) {
            case PbView.STATE_CRAZED:
                onPbProgress(progress, nowToEndTime);
                break;
            case PbView.STATE_EXTRACT:
                // Stored before onPbEnabled, which reads lastRound, and before any click, which
                // sends round.
                round = data.getRound();
                lastRound = data.isLastRound();
                if (!unlock) {
                    onPbEnabled(data.isPicked());
                    // A sold-out update replaces the enabled look with the grey finished label.
                    if (data.isSellOut()) {
                        onPbVisible(data.isLastRound());
                    }

                    if (data.isLastRound()) {
                        // The last-round countdown shows only while time remains and the user can
                        // still pick.
                        if (data.getEnd() > nowTime && !data.isPicked() && !data.isSellOut()) {
                            showCountdown(nowToEndTime, PbView.STATE_LAST);
                        }
                    } else {
                        if (data.getEnd() > nowTime) {
                            showCountdown(nowToEndTime, PbView.STATE_NEXT);
                        }
                    }
                } else {
                    // Keeps the red style but disables the label, so clicks do nothing.
                    onPbEnabled(false);
                    stateText.setEnabled(false);
                }
                break;
            case PbView.STATE_WAIT:
                onPbCount(nowToEndTime);
                break;
            case PbView.STATE_END:
                showEnd();
                break;
            default:
                break;
        }
    }

    /**
     * The level is truncated to int and capped at 10000, the top of the drawable level range.
     */
    public void setProgress(Integer second, Integer sum) {
        float level = calculateLevel(second, sum);
        if (level <= 10000f)
            pbImage.setImageLevel((int) level);
        else
            pbImage.setImageLevel(10000);
    }

    @Override
    public void showEnd() {
        setCurrentState(STATE_END);
        showGreyState(R.string.live_room_pb_this_end);
        timeCounter.setVisibility(INVISIBLE);
    }

    @Override
    public void onPbCount(Integer second) {
        // Resets the image to empty while waiting for the phase to start.
        pbImage.setImageLevel(0);
        setCurrentState(STATE_WAIT);
        showYellowState(R.string.live_room_pb_before);
        showCountdown(second, STATE_START);
    }

    @Override
    public void onPbEnabled(boolean picked) {
        // Full level shows a completed progress image for the pick phase.
        pbImage.setImageLevel(10000);
        setCurrentState(STATE_EXTRACT);
        if (picked) {
            if (!TextUtils.equals(currentState, STATE_END)) {
                showYellowState(R.string.live_room_pb_got);
            }
            if (lastRound) {
                // Remembered so a later updateTime keeps the counter hidden.
                hideAfterGet = true;
                timeCounter.setVisibility(INVISIBLE);
            }
        } else {
            showRedState(R.string.live_room_pb_can_get);
        }
    }

    @Override
    public void onPbVisible(boolean last) {
        // Returns to wait with the grey finished label, which disables clicks.
        setCurrentState(STATE_WAIT);
        showGreyState(R.string.live_room_pb_this_finished);
    }

    @Override
    public void onPbProgress(Integer sum, Integer total) {
        // Starts the image empty and hides the label counter; the wait timer then raises the level
        // on each tick.
        pbImage.setImageLevel(0);
        setCurrentState(STATE_CRAZED);
        showYellowState(R.string.live_room_pb_begin);
        timeCounter.setVisibility(INVISIBLE);
        startCountdown(sum, total);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both timers update child views, so they are stopped when the view leaves the window.
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
        }

        if (countDownDisposable != null && !countDownDisposable.isDisposed())
            countDownDisposable.dispose();

    }

    /**
     * Kept only in source, so these annotations add nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PbStateDef{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PbRoundDef {}

    /**
     * Replaces any earlier listener; with null, extract clicks do nothing.
     */
    public void setOnGetPbListener(HttpSuccessCallback<Integer>  listener) {
        this.pbListener = listener;
    }

}
