/*
 * Shows a room-closed tip with a countdown. It inflates a layout into the container that holds a
 * message with the remaining time highlighted and a consult button. The countdown starts in show,
 * rewrites the message on every tick and notifies the callback when it ends; hide cancels it. The
 * timer is built once and restarted on later shows, so each show counts down the full duration
 * again.
 */
package com.lanvovo.dashi.answer.chat.tip;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

/**
 * 老师主动关闭房间提示
 */

public class CloseRoomTipRenderer implements TipRenderer {
    /**
     * 倒计时结束及点击咨询按钮回调接口
     */
    public interface Callback {
        void onCountdownFinish();
        void onConsultClick();
    }
    /**
     * Countdown length in seconds; show multiplies it by 1000 to get the timer's milliseconds.
     */
    private long duration;
    private LayoutInflater inflater;
    private Context context;
    private Callback callback;
    private CountDownTimer timer;
    private long tickInterval = 1000;
    private TextView tipText;

    public CloseRoomTipRenderer(Context context, long countDown, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;
        this.duration = countDown;
    }

    /**
     * Formats the remaining seconds, puts them into the tip message and highlights that time
     * string in the countdown colour.
     */
    private void updateTipText(long second) {
        String time = TimeFormatter.formatDurationChinese(second);
        String tip = context.getString(R.string.answer_ask_room_input_teacher_close_room_tip, time);
        TextViewUtils.setHighlightText(context, tipText, tip, time, R.color.answer_ask_room_count_down);
    }



    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
        View view = inflater.inflate(R.layout.answer_chat_teacher_close_room_ban_tip_item, container, true);
        TextView consultBtn = view.findViewById(R.id.consult_now);
        tipText = view.findViewById(R.id.tip);
        consultBtn.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onConsultClick();
                }
            }
        });
        // Fills the message right away with the full duration, before the timer delivers any tick.
        updateTipText(duration);
        if (timer == null) {
            // Example: a duration of 30 gives 30000 ms ticking every 1000 ms; a tick with 29400 ms
            // left shows 29 seconds, because the division truncates.
            timer = new CountDownTimer((duration * 1000), tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tipText != null) {
                        updateTipText(millisUntilFinished / 1000);
                    }
                }

                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onCountdownFinish();
                    }
                }
            };
        }
        timer.start();
    }

    @Override
    public void hide(ViewGroup container) {
        // Only stops the countdown; the inflated views stay until the next renderer replaces them.
        timer.cancel();
    }
}
