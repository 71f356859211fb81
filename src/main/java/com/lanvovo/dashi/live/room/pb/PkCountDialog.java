/*
 * Shows a cancelable dialog whose one text view displays the given count followed by "块". The
 * dialog is sized to 70% of the screen width. The view is looked up in onBindView, and the
 * constructor then writes into it.
 */
package com.lanvovo.dashi.live.room.pb;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;

public class PkCountDialog extends com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog {
    private TextView countView;

    public PkCountDialog(Context context, LifecycleOwner lifecycleOwner, final String count) {
        super(context, lifecycleOwner);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // countView is only assigned in onBindView, so that method must have run by this point.
        // count must be non-null; for example, "3" is shown as "3块".
        countView.setText(count.concat("块"));
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_room_pb_dialog;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        countView = rootView.findViewById(R.id.live_room_pb_count);
    }

    // 70% of the screen width, height wraps its content
    @Override
    protected int[] getWindowSize(int deviceWidth, int deviceHeight) {
        // For example, a 1080 px wide device gives a 756 px wide dialog, with the fractional part
        // cut off by the int cast.
        return new int[]{(int) (deviceWidth * 0.7), WindowManager.LayoutParams.WRAP_CONTENT};
    }
}
