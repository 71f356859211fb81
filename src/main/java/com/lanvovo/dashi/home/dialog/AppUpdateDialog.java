/*
 * Shows a fixed-size update prompt that back presses and outside taps cannot cancel. onBindView
 * looks up the close icon, the message text and the update button. setUpdateInfo then fills in the
 * message, shows or hides the close icon and stores the listener. The update button calls that
 * listener after dismissing.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.listener.OnViewClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import oms.mmc.util.DensityUtil;

/**
 * App更新确认框
 *
 */
public class AppUpdateDialog extends BaseLifecycleDialog {

    private ImageView closeImage;

    private TextView messageText;

    /**
     * Set by setUpdateInfo; while it is null, the update button only dismisses.
     */
    private UpdateListener listener;

    public AppUpdateDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
         setCancelable(false);
         setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_app_update_dialog;
    }

    /**
     * Must run after onBindView, which is where messageText and closeImage are found. When
     * hideClose is true, the update button is the only way out, since the dialog is not
     * cancelable.
     */
    public void setUpdateInfo(String messageStr, boolean hideClose, UpdateListener updateListener) {
        this.listener = updateListener;
        messageText.setText(messageStr);

        if (hideClose) {
            closeImage.setVisibility(View.GONE);
        } else {
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int[] computeSize(int windowWidth, int windowHeight) {
        // Fixed at 330 by 300 dp, converted to pixels; the window size passed in is not used.
        int width = DensityUtil.dp2px(getHostContext(), 330.0F);
        int height = DensityUtil.dp2px(getHostContext(), 300.0F);

        return new int[]{width, height};
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        closeImage = view.findViewById(R.id.iv_update_close);
        messageText = view.findViewById(R.id.tv_update_message);
        TextView updateText = view.findViewById(R.id.tv_update_update);

        closeImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        updateText.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View v) {
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (null != listener) {
                    listener.onUpdate();
                }
            }
        });
    }

    public interface UpdateListener {
        void onUpdate();
    }

}
