/*
 * Shows a code and reports what the user chose through a StatusListener: 0 when the close icon is
 * tapped and 1 when the get button is tapped. Both actions then dismiss the dialog. onBindView
 * looks up the views and attaches the handlers. setCode writes into codeView, which is assigned
 * only in onBindView, so setCode must be called after binding.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * 兑换码弹窗
 */
public class RedeemCodeDialog extends BaseDialog {
    private TextView codeView;
    private StatusListener statusListener;

    public RedeemCodeDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        // Back and outside taps are both off, so the dialog closes only through its two buttons,
        // and each of them reports a status.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_redeemcode_dialog;
    }

    /**
     * Each call replaces the previous callback. A null callback is allowed, and then both buttons
     * just dismiss the dialog.
     */
    public void setCode(String code, StatusListener callback) {
        codeView.setText(code);
        this.statusListener = callback;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        codeView = view.findViewById(R.id.code);
        ImageView closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                if (statusListener != null) {
                    // Status 0 means the dialog was closed without taking the code. It is reported
                    // before dismiss runs.
                    statusListener.onStatusChanged(0);
                }
                dismiss();
            }
        });
        TextView getView = view.findViewById(R.id.get);
        getView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (statusListener != null) {
                    // Status 1 belongs to the get button, whose handler is a
                    // LoginGuardClickListener rather than the throttled one that the close icon
                    // uses.
                    statusListener.onStatusChanged(1);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int[] computeSize(int parentWidth, int parentHeight) {
        // Only the width is a ratio: a 1080-pixel-wide parent gives 734 pixels, because 734.4 is
        // truncated. The height wraps the content.
        return new int[]{(int) (parentWidth * 0.68), WindowManager.LayoutParams.WRAP_CONTENT};
    }
}
