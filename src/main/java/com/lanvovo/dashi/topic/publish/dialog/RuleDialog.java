/*
 * Shows the rules page from AppConfig's rule URL in a WebView, inside a dialog that closes only
 * through its confirm button. With countdown enabled the button starts unclickable.
 * showWithCountdown then starts a ten-second CountDownTimer whose ticks append the remaining
 * seconds to the agree label, and onFinish makes the button clickable again. Without countdown the
 * button just carries the "know" label.
 */
package com.lanvovo.dashi.topic.publish.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class RuleDialog extends BaseDialog {

    private TextView confirmView;

    private WebView webView;

    /**
     * 倒计时时间
     */
    private long totalMillis = 10 * 1000;
    /**
     * Both timer values are read once, when countDownTimer is built during construction, so
     * changing them later does not affect the timer.
     */
    private long intervalMillis = 1000;
    /**
     * 是否需要倒计时
     */
    private boolean countdownEnabled;

    public RuleDialog(@NonNull Context context, LifecycleOwner activity, boolean isCountdown) {
        super(context, activity);
        // countdownEnabled has to be assigned before initButtonState reads it.
        this.countdownEnabled = isCountdown;
        initButtonState();
    }

    private void updateCountdownText(long countdown) {
        // 在按钮上显示文字
        SpanTextBuilder textBuilder = new SpanTextBuilder();
        textBuilder.append(getContext().getString(R.string.topic_publish_rule_agree));
        if (countdown > 0) {
            // Only a positive count gets the coloured suffix: 7 gives the agree text followed by
            // （7s）, while 0 leaves the bare agree text.
            textBuilder.appendSpan("（" + countdown + "s）", new ForegroundColorSpan(0xffDC2B2B));
        }
        confirmView.setText(textBuilder);
    }

    private void initButtonState() {
        if (countdownEnabled) {
            // Clicks stay off until the timer's onFinish turns them back on.
            confirmView.setClickable(false);
        } else {
            confirmView.setText(R.string.topic_publish_add_topic_know);
        }
    }

    private CountDownTimer countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {

        @Override
        public void onTick(long l) {
            // Ticks that arrive after the dialog has stopped showing are skipped, so a hidden
            // dialog's label is not rewritten.
            if (!isShowing() || getContext() == null) {
                // 若不是再显示了不显示文字
                return;
            }
            // Integer division rounds down, so 9950 ms left shows as 9.
            long countdown = l / 1000;
            updateCountdownText(countdown);
        }

        @Override
        public void onFinish() {
            // Passing 0 drops the seconds suffix, leaving only the agree text.
            updateCountdownText(0);
            confirmView.setClickable(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_rule_dialog;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // 宽度
        int width = (int) (screenWidth * 0.9);
        // 高度
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new int[]{width, height};
    }

    public void showWithCountdown() {
        show();
        // The timer runs only in countdown mode, and it starts after show() so that the first tick
        // finds the dialog showing.
        if (countdownEnabled && countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        setCancelable(false);
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
        // The rules page is loaded each time onLoadData runs, from whatever URL AppConfig holds at
        // that moment.
        webView.loadUrl(AppConfig.getInstance().getRuleUrl());
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        confirmView = view.findViewById(R.id.confirm);
        webView = view.findViewById(R.id.web_view);
    }
}
