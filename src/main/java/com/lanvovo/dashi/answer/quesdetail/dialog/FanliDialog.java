/*
 * Shows the answer_quesdetail_fanli layout as a dialog sized to its content. Back presses and
 * outside touches are turned off, so the user closes it by tapping its container view.
 */
package com.lanvovo.dashi.answer.quesdetail.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class FanliDialog extends BaseDialog {


    public FanliDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
        // With both cancel paths off, the container click bound in onBindView is the user's way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_quesdetail_fanli;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Both entries are WRAP_CONTENT, so the screen dimensions passed in play no part in the
        // size.
        return new int[]{WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View view) {
        // The base binding runs first, then the click listener is attached.
        super.onBindView(view);
        view.findViewById(R.id.container).setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }
}
