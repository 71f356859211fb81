/*
 * A non-cancelable dialog that shows the topic publishing rules page in a WebView and closes from
 * one confirm button. When needDelayClose is set, the button starts unclickable and showDialog
 * starts a 10-second CountDownTimer. Each tick rewrites the button text with the remaining seconds
 * in red, and onFinish restores the plain text and makes the button clickable. Without the delay,
 * the button just shows an acknowledgement text. onBindView must set confirmView and webView
 * before the constructor body and setupViews use them.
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
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * desc : 发布话题规范说明 dialog
 */

public class TopicRuleDialog extends BaseDialog {

    private TextView confirmView;
    private WebView webView;
    private boolean needDelayClose;
    private long totalMillis = 10000;
    private long intervalMillis = 1000;
    /**
     * Ticks every 1000 ms over 10000 ms, and updates only the button text and its clickability.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips text updates once the dialog is no longer showing.
            if (isShowing() && getContext() != null) {
                // Integer division truncates, so 9990 ms remaining shows as 9.
                long time = millisUntilFinished / 1000;
                updateCountdownText(time);
            }
        }

        @Override
        public void onFinish() {
            updateCountdownText(0);
            // Re-enables the button that initConfirmButton disabled, ending the forced wait.
            confirmView.setClickable(true);
        }
    };

    public TopicRuleDialog(@NonNull Context context, LifecycleOwner owner, boolean needDelayClose) {
        super(context, owner);
        // This must be assigned before initConfirmButton reads it.
        this.needDelayClose = needDelayClose;
        initConfirmButton();
    }


    /**
     * 更新按钮文案
     *
     * @param remainingTime 剩余时间（单位s）：如果剩余时间<=0表示已经倒计时完成，去掉剩余时间说明
     */
    private void updateCountdownText(long remainingTime) {
        SpanStringBuilder textBuilder = new SpanStringBuilder();
        textBuilder.append(getContext().getString(R.string.topic_publish_rule_agree));
        if (remainingTime > 0) {
            // For example, 5 appends "（5s）" in red after the agree text, while 0 or less leaves
            // only the agree text.
            textBuilder.append("（" + remainingTime + "s）", new ForegroundColorSpan(0xFFDC2B2B));
        }
        confirmView.setText(textBuilder);
    }


    private void initConfirmButton() {
        if (needDelayClose) {
            confirmView.setClickable(false);
        } else {
            confirmView.setText(R.string.topic_publish_add_topic_know);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_rule_dialog;
    }

    /**
     * 展示 dialog
     */
    public void showDialog() {
        show();

        // The timer starts only after show(), so onTick's isShowing check passes; without the
        // delay flag, no countdown ever runs.
        if (needDelayClose && countDownTimer != null) {
            countDownTimer.start();
        }

    }

    @Override
    public void setupViews() {
        super.setupViews();
        setCancelable(false);

        confirmView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                dismiss();
            }
        });
        // Loads whatever rule URL AppConfig holds each time the views are set up.
        webView.loadUrl(AppConfig.getInstance().getRuleUrl());
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);

        confirmView = rootView.findViewById(R.id.confirm);
        webView = rootView.findViewById(R.id.web_view);
    }

    @Override
    protected int[] getDialogSize(int width, int height) {
        // With the same rule as the example dialog, a width of 1000 gives 900 and a wrap-content
        // height.
        int screenWidth = (int) (width * 0.90);
        return new int[]{screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
