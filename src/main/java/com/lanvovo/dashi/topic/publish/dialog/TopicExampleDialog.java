/*
 * A fixed example dialog for topic publishing that the user can close only through its confirm
 * button. onBindView looks up that button, and setupViews makes the dialog non-cancelable and
 * wires the button to dismiss it. getDialogSize sizes the window to 90% of the given width, with a
 * height that wraps its content.
 */
package com.lanvovo.dashi.topic.publish.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.listener.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

/**
 * desc : 话题示例dialog
 */

public class TopicExampleDialog extends BaseDialog {

    private TextView confirmView2;

    public TopicExampleDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);

    }


    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_example_dialog;
    }

    /**
     * 展示 dialog
     */
    public void showDialog() {
        show();

    }

    /**
     * Back and outside taps cannot close the dialog, so the confirm listener is its only way out;
     * it expects onBindView to have set confirmView2 first.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        setCancelable(false);

        confirmView2.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        confirmView2 = rootView.findViewById(R.id.confirm);
    }

    @Override
    protected int[] getDialogSize(int width, int height) {
        // The cast truncates, so a width of 1080 gives 972.
        int screenWidth = (int) (width * 0.90);
        return new int[]{screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
