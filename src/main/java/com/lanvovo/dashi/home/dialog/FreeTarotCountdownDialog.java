/*
 * Shows a non-cancelable promo dialog with an activity image and a minute and second countdown. A
 * tap anywhere on the container runs the callback, logs an event and dismisses. setData loads the
 * image and replaces any running CountDownTimer with one that updates the two text views each
 * second and dismisses at zero. onBindView must run before setData, because setData and the timer
 * write to the views it looks up; onDetachedFromWindow cancels the timer.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.listener.callback.SimpleCallback;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import mmc.image.ImageLoader;
import oms.mmc.util.DensityUtil;

public class FreeTarotCountdownDialog extends BaseLifecycleDialog {
    private SimpleCallback listener;
    //引导背景
    private ImageView actImage;
    // 分
    private TextView minute;
    // 秒
    private TextView second;
    // 计时器
    private CountDownTimer countDownTimer;
    // 图片加载
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public FreeTarotCountdownDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_dialog;
    }

    /**
     * 设置数据 <br/>
     *
     * @param actImageUrl 活动图片地址
     * @param countDown   倒计时的时间 minute
     * @param listener    点击监听接口
     */
    public void setData(String actImageUrl, int countDown, SimpleCallback listener) {
        this.listener = listener;
        // The image is requested before the countdown check, so it still loads when countDown is
        // zero or less.
        imageLoader.display(getHostContext(), actImageUrl, actImage, -1);
        // Cancelling the old timer first means repeated setData calls never leave two timers
        // writing to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Zero or negative minutes start no timer, so the time views keep their layout text and
        // the dialog stays open until tapped.
        if (countDown <= 0) {
            return;
        }
        // countDown is in minutes: for example, 5 gives 300000 ms, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(countDown * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left: 125400 ms gives 125, shown as minute 2 and second 5 through
                // zeroPadFormat.
                long m = millisUntilFinished / 1000;
                TimeFormatter.formatMinuteColonSecond(m);
                int minute = (int) (m / 60);
                int second = (int) (m % 60);
                FreeTarotCountdownDialog.this.minute.setText(TimeFormatter.zeroPadFormat.format(minute));
                FreeTarotCountdownDialog.this.second.setText(TimeFormatter.zeroPadFormat.format(second));
            }

            @Override
            public void onFinish() {
                FreeTarotCountdownDialog.this.minute.setText("00");
                FreeTarotCountdownDialog.this.second.setText("00");
                // When time runs out the dialog closes itself without calling the listener.
                dismiss();
            }
        }.start();
    }

    @Override
    protected int[] computeSize(int windowWidth, int windowHeight) {
        int width = DensityUtil.dp2px(getHostContext(), 297.0F);
        int height = DensityUtil.dp2px(getHostContext(), 439.0F);

        return new int[]{width, height};
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        // The callback runs before the event is logged and the dialog dismissed.
        view.findViewById(R.id.container).setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.call();
                }
                StatisticsHelper.onEvent("tarot_free_get", "\u65b0\u4eba\u514d\u8d39\u5854\u7f57_\u7acb\u5373\u62a2");
                dismiss();
            }
        });
        actImage = view.findViewById(R.id.act_image);
        minute = view.findViewById(R.id.minute);
        second = view.findViewById(R.id.second);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
