/*
 * Renders a ban tip in a container, with a countdown and a consult button, as one BanTipRenderer
 * state. show inflates the layout, writes the starting time and starts a CountDownTimer. The timer
 * rewrites the tip every second and calls the callback's onTimeout when it finishes. The consult
 * button forwards to onConsult, and hide cancels the timer.
 */
package com.lanvovo.dashi.answer.chat.closeroom;

import com.lanvovo.dashi.answer.chat.bantip.BanTipRenderer;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextUtils;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;

/**
 * Description:群聊老师关播禁止操作的状态
 */
public class CloseRoomBanTipState implements BanTipRenderer {

    private CountDownTimer countDownTimer;


    private Context context;
    private long countDownInterval = 1000;
    /**
     * Total countdown length in seconds. The timer is built once and start() always begins again
     * from its whole duration, so every show restarts from this full value.
     */
    private long durationSeconds;
    private LayoutInflater inflater;
    private CloseRoomCallback callback;
    private TextView tipView;


    public CloseRoomBanTipState(Context context, long durationSeconds, CloseRoomCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;
        this.durationSeconds = durationSeconds;

    }

    /**
     * Formats the remaining seconds, puts them into the tip text, then highlights that time
     * substring in the countdown color. It needs tipView, which show assigns first.
     */
    private void updateTip(long seconds) {
        String time = DateFormatter.formatCountDown(seconds);
        String message = context.getString(R.string.answer_ask_room_input_teacher_close_room_tip, time);
        SpanTextUtils.setHighlight(context, tipView, message, time, R.color.answer_ask_room_count_down);
    }

    @Override
    public void hide(ViewGroup container) {
        countDownTimer.cancel();
    }

    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
        View view = this.inflater.inflate(R.layout.answer_chat_teacher_close_room_ban_tip_item, container, true);
        TextView consultNow = view.findViewById(R.id.consult_now);
        tipView = view.findViewById(R.id.tip);
        consultNow.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if (callback != null) {
                    callback.onConsult();
                }
            }
        });
        updateTip(durationSeconds);
        if (countDownTimer == null) {
            // For 90 seconds the timer runs 90000 ms and ticks every 1000 ms. A tick with 89500 ms
            // left shows 89, because the integer division truncates.
            countDownTimer = new CountDownTimer(durationSeconds * 1000, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (null != tipView) {

                        updateTip(millisUntilFinished / 1000);
                    }
                }

                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                }
            };
        }

        countDownTimer.start();
    }

    public interface CloseRoomCallback {
        void onTimeout();

        void onConsult();

    }
}
