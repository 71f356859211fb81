/*
 * Popup that lets the user pick a number of minutes and passes it to a callback on confirm. The
 * picker starts from the minutes field, each change writes back to it, and confirm dismisses
 * first, then hands over the latest count.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveRoomAddSeatUpTimeLayoutBinding;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 老师给上麦用户加免费连麦时长：用分钟选择器选定分钟数，确定后交给回调（CurrentQuestionComponent 换算成秒发出）。
 * Written from its caller, on the live_room_add_seat_up_time_layout binding.
 */
public class AddSeatUpTimeDialog extends CenterPopupView {

    private final Function1<Integer, Unit> onTimeSelected;
    /** The minute picker's own starting count. */
    private int minutes = 20;

    public AddSeatUpTimeDialog(@NonNull Context context, Function1<Integer, Unit> onTimeSelected) {
        super(context);
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_room_add_seat_up_time_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LiveRoomAddSeatUpTimeLayoutBinding binding = LiveRoomAddSeatUpTimeLayoutBinding.bind(getPopupImplView());
        binding.minuteView.setCount(minutes);
        binding.minuteView.setCountListener(count -> {
            minutes = count;
            return Unit.INSTANCE;
        });
        // Closing dismisses without invoking the callback, so no minutes are reported.
        binding.close.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(v -> {
            dismiss();
            // A null callback is allowed; confirming then only dismisses.
            if (onTimeSelected != null) {
                onTimeSelected.invoke(minutes);
            }
        });
    }
}
