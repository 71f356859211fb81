/*
 * Shows a dialog with a top image and a close button. onBindView finds both views in the layout
 * named by getLayoutId, and bindModel then loads the model's image and sets the click handlers.
 * Tapping the image passes control to the caller's ConfirmListener, and the close button dismisses
 * the dialog.
 */
package com.lanvovo.dashi.dailyactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.dailyactivity.model.CommandModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import mmc.image.ImageLoader2;

/**
 * 口令弹窗
 */
public class CommandDialog extends BaseDialog {
    private ImageLoader2 imageLoader;
    private ImageView topImg;
    private ImageView closeButton;

    public CommandDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dailyactivity_command;
    }

    /**
     * Uses topImg and closeButton, which only onBindView assigns, so it must run after the view is
     * bound. The image tap leaves the dialog open, and with a null listener that tap does nothing.
     */
    public void bindModel(final CommandModel model, final ConfirmListener listener) {
        imageLoader.displayImage(getActivity(), model.getImg(), topImg, -1);
        closeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        topImg.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onBindView(View view) {
        topImg = view.findViewById(R.id.top_img);
        closeButton = view.findViewById(R.id.close);
    }

    @Override
    protected int[] computeSize(int widthScreen, int heightScreen) {
        // Width is 70% of the screen width, cut to an int (1080 px gives 756); height wraps the
        // content.
        return new int[]{(int) (widthScreen * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
