/*
 * Shows a single-button tip that cannot be dismissed by back press or by touching outside. Its
 * text view displays a remaining time, formatted by TimeFormatter.formatDurationChinese and
 * inserted into a string resource.
 */
package com.lanvovo.dashi.call.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

public class ForbidTipDialog extends ConfirmSingleDialog {
    private TextView forbidLeftTimeView;

    public ForbidTipDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context,owner);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_dialog_forbid_tip;
    }

    /**
     * forbidLeftTimeView is assigned only in onBindView, so this must run after the view is bound.
     * leftTime is passed unchanged to the formatter.
     */
    public void setLeftTime(long leftTime) {
        String timeText = TimeFormatter.formatDurationChinese(leftTime);
        forbidLeftTimeView.setText(getContext().getString(R.string.call_forbid_open_left_time, timeText));
    }
    @Override
    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        // After storing the listener, this calls the base class refreshView, so the dialog
        // refreshes its views each time a listener is set.
        super.setOnTextClickListener(onTextClickListener);
        refreshView();
    }
    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        forbidLeftTimeView = view.findViewById(R.id.call_forbid_open_left_time);
    }
}
