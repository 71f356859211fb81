/*
 * Shows a fixed example layout in a dialog that can be closed only through its confirm button.
 */
package com.lanvovo.dashi.topic.publish.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class ExampleDialog extends BaseDialog {

    private TextView confirmView;

    public ExampleDialog(@NonNull Context context, LifecycleOwner activity) {
        super(context, activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_example_dialog;
    }

    /**
     * Takes 90% of the screen width, truncated to an int, so 1080 px gives 972, and lets the
     * height follow the content.
     */
    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // 宽度
        int width = (int) (screenWidth * 0.9);
        // 高度
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new int[]{width, height};
    }


    public void showDialog() {
        show();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Back presses and outside touches are ignored, so the confirm button is the only way out;
        // its doClick dismisses the dialog.
        setCancelable(false);
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // onLoadData dereferences confirmView, so it relies on this binding having happened first.
        confirmView = view.findViewById(R.id.confirm);
    }
}
