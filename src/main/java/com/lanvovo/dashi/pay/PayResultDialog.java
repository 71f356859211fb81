/*
 * Shows a pay success or failure message, with a matching icon above the text, in a dialog that
 * closes itself two seconds after the result is first drawn. showResult calls show before it
 * touches the text view, because onCreate runs on the first show, and that is where the layout is
 * set and statusText is found.
 */
package com.lanvovo.dashi.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;

public class PayResultDialog extends Dialog {
    private TextView statusText;

    public PayResultDialog(Context context) {
        super(context, R.style.pay_dialog);

    }

    public void showResult(boolean isSuccess) {
        super.show();
        int stateRes = isSuccess ? R.string.base_pay_success : R.string.base_pay_fail;
        statusText.setText(stateRes);
        int iconRes = isSuccess ? R.drawable.pay_state_success : R.drawable.pay_state_fail;
        BadgeUtils.setTopResDrawable(statusText, iconRes);
        statusText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so each showResult schedules only
                // one delayed close, not one on every later redraw.
                statusText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Auto-dismiss the result dialog after two seconds
                statusText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may already have closed the dialog during the delay, so dismiss
                        // runs only while it is still showing.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }, 2000);
                // Returning true lets the current frame draw as usual.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_state_dialog);
        statusText = (TextView) findViewById(R.id.pay_state);
    }
}
