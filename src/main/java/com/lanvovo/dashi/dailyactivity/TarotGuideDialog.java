/*
 * Dialog that shows a background image and an HH:MM:SS countdown for a number of seconds given by
 * the model, then dismisses itself when the time runs out. onBindView finds the views that
 * showWithModel and updateTimeText write to, so binding must happen before showWithModel. A
 * CountDownTimer counts remainingSeconds down once per tick while the dialog is showing. The go
 * button passes the tap to the caller's listener, dismisses the dialog and stops the timer;
 * cancelling the dialog also stops it.
 */
package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.dailyactivity.model.TarotVerifyModel;
import com.talvavan.lingjidashi.base.lib.SafeClick.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import mmc.image.ImageLoader2;

public class TarotGuideDialog extends BaseDialog {
    private ImageView backgroundView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private View.OnClickListener clickListener;
    /**
     * Seconds on screen. It is decremented separately, only on ticks while the dialog is showing,
     * so it can fall behind the timer's own clock.
     */
    private int remainingSeconds;

    public TarotGuideDialog(Context context, View.OnClickListener l) {
        super(context);
        clickListener = l;
    }

    /**
     * Splits seconds into hours, minutes and seconds and zero-pads each below 10. For example,
     * 3725 gives 62 minutes in total, so hour 1, minutes 2 and sec 5, shown as 01, 02, 05. Hours
     * of 100 or more print all their digits.
     */
    private void updateTimeText(int seconds) {
        int remains = seconds / 60;
        int hour = remains / 60;
        int minutes = remains % 60;
        int sec = seconds % 60;
        String hourText = String.valueOf(hour);
        if (hour < 10) {
            hourText = "0" + hour;
        }
        String minText = String.valueOf(minutes);
        if (minutes < 10) {
            minText = "0" + minutes;
        }
        String secText = String.valueOf(sec);
        if (sec < 10) {
            secText = "0" + sec;
        }

        hoursView.setText(hourText);
        minutesView.setText(minText);
        secondsView.setText(secText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dailyactivity_tarot_guide_dialog;
    }

    public void showWithModel(TarotVerifyModel verifyModel) {
        ImageLoader2.getInstance().displayImage(getActivity(), verifyModel.getPopImage(), backgroundView, 0);
        // Shows the full time at once instead of waiting for the first tick.
        updateTimeText(verifyModel.getPopTime());
        remainingSeconds = verifyModel.getPopTime();
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isShowing()) {
                    remainingSeconds--;
                    updateTimeText(remainingSeconds);
                }
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    // Dismisses only if the dialog is still up when the time ends.
                    dismiss();
                }
            }
        }.start();
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        return new int[]{
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
        };
    }

    /**
     * Kept as a field so the go button and the cancel listener can stop the timer started in
     * showWithModel.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        rootView.findViewById(R.id.btn_go).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
        // A cancelled dialog, for example after a back press, stops the timer so it no longer
        // ticks or tries to dismiss.
        setOnCancelListener(dialog -> cancelTimer(dialog));
        backgroundView = rootView.findViewById(R.id.iv_bg);
        hoursView = rootView.findViewById(R.id.tv_hour);
        minutesView = rootView.findViewById(R.id.tv_min);
        secondsView = rootView.findViewById(R.id.tv_s);
    }

    private void cancelTimer(DialogInterface dialog) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
