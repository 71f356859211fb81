/*
 * Builds a dialog from the seat-up layout through BaseDialog's hooks: getLayoutId supplies the
 * layout, onBindView wires the bottom button to dismiss and allows closing by an outside tap, and
 * computeSize sets the window size.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveRoomDialogSeatUpBinding;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * 上麦说明弹窗（ViewComponent.showSeatDialog）：标题、说明和底部的「知道了」，点底部关闭。
 * Written from its caller, on the live_room_dialog_seat_up binding.
 */
public class UpseatDialog extends BaseDialog {

    public UpseatDialog(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_seat_up;
    }

    @Override
    public void onBindView(View view) {
        LiveRoomDialogSeatUpBinding binding = LiveRoomDialogSeatUpBinding.bind(view);
        binding.bottom.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int[] computeSize(int widthPixels, int heightPixels) {
        // The width is 80% of the widthPixels passed in, truncated by the int cast, so 1080 px
        // gives 864 px; the height follows the content.
        return new int[]{(int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
