/*
 * Shows a countdown tip with a consult button. Show inflates the layout, writes the starting time
 * into the tip and starts a timer that rewrites it every second, then calls onTimeout when time
 * runs out. Tapping the button calls onConsult. Hide cancels the timer and leaves the views.
 */
package com.lanvovo.dashi.answer.chat.bantip;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.utils.TextHighlightUtils;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;

/**
 * Description :
 * 老师关闭房间
 */
public class TeacherCloseRoomBanTipRenderer implements BanTipRenderer {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The code reads this value as seconds: it is shown directly and multiplied by 1000 for the
     * timer.
     */
    private long durationMillis;
    private long tickIntervalMillis = 1000;
    private TextView tipView;
    private CountDownTimer countDownTimer;
    private ConsultListener listener;

    public TeacherCloseRoomBanTipRenderer(Context context, long durationMillis, ConsultListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.durationMillis = durationMillis;
    }

    @Override
    public void show(ViewGroup container) {
        container.removeAllViews();
        View view = inflater.inflate(R.layout.answer_chat_teacher_close_room_ban_tip_item, container, true);
        TextView consultNow = view.findViewById(R.id.consult_now);
        tipView=view.findViewById(R.id.tip);
        consultNow.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener!=null){
                    listener.onConsult();
                }
            }
        });
        // Draws the starting time before the timer runs; for example, 90 is formatted as 90
        // seconds.
        showCountdown(durationMillis);
        // The timer is built on the first show and kept, so a later show restarts the same timer
        // from the full length.
        if (countDownTimer == null) {
            // For example, 60 gives a 60000 ms timer with a tick every 1000 ms.
            countDownTimer = new CountDownTimer(durationMillis* 1000, tickIntervalMillis) {
                @Override
                public void onTick(long l) {
                    if(tipView!=null){
                        // The value l is the milliseconds left, and integer division gives whole
                        // seconds; for example, 59400 shows as 59.
                        showCountdown(l/1000);
                    }
                }

                @Override
                public void onFinish() {
                    if(listener!=null){
                        listener.onTimeout();
                    }
                }
            };

        }
        countDownTimer.start();
    }

    private void showCountdown(long durationSecond) {
        String time = DateFormatter.formatDuration(durationSecond);
        String result = context.getString(R.string.answer_ask_room_input_teacher_close_room_tip, time);
        // Colours only the time part of the sentence with the countdown colour.
        TextHighlightUtils.setHighlightText(context, tipView, result, time, R.color.answer_ask_room_count_down);
    }

    @Override
    public void hide(ViewGroup container) {
        // Stops further ticks and the onTimeout call once the tip is replaced.
        countDownTimer.cancel();
    }

    public interface ConsultListener {
        /**
         * 立即咨询
         */
        void onConsult();

        /**
         * 时间停止
         */
        void onTimeout();
    }
}
