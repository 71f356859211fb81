/*
 * Shows a dialog that can be cancelled by touching outside it, with one text view showing the
 * given count followed by the unit 块; it is 70% of the screen width and wraps its content in
 * height.
 */
package com.lanvovo.dashi.live.room.pb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * 读蒲数量Dialog
 */
public class PbCountDialog extends BaseDialog {

    private TextView countText;

    public PbCountDialog(Context context, LifecycleOwner lifecycleOwner, String count) {
        super(context, lifecycleOwner);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A null count throws NullPointerException at concat; for example, "12" is shown as "12块".
        countText.setText(count.concat("块"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_pb_dialog;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        countText = rootView.findViewById(R.id.live_room_pb_count);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // For example, a 1080px-wide screen gives a dialog 756px wide.
        return new int[]{(int) (screenWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
