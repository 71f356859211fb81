/*
 * Shows a recharge-success notice sized to 83% of the screen width that closes on a tap inside or
 * outside its content.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.listener.ViewClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class RechargeSuccessDialog extends BaseDialog {
    public RechargeSuccessDialog(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_recharge_success;
    }

    @Override
    public void onBindView(View view) {

        super.onBindView(view);
        // The whole root view is the tap target, so a tap anywhere inside the dialog dismisses it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is truncated to int: a 1080 px screen gives 896 px (896.4 cut), and height follows
        // the content.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
