/*
 * A dismissable notice dialog that inflates base_buy_success_layout and closes when its confirm
 * view is tapped, when back is pressed or when the user taps outside it. It is 65% of the screen
 * wide and wraps its content in height.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class BuySuccessDialog extends BaseDialog {
    public BuySuccessDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_buy_success_layout;
    }

    @Override
    public void onBindView(View root) {
        super.onBindView(root);
        // Cancelable plus cancel-on-outside-touch means the confirm button is one of three ways to
        // close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ((TextView) root.findViewById(R.id.confirm)).setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                BuySuccessDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is truncated to an int, so a 1080-px screen gives 702; -2 equals WRAP_CONTENT for
        // the height.
        return new int[]{(int) (((double) screenWidth) * 0.65d), -2};
    }
}
