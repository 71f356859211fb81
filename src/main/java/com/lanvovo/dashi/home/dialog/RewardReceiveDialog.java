/*
 * Shows a cancelable dialog with the image from a RewardReceiveModel. The model's activity image
 * is requested for the cover view from the constructor; the cover view is found in onBindView
 * inside the background view. Tapping that background closes the dialog and then calls the
 * optional OnRewardReceiveListener. Back presses and outside taps close it without notifying the
 * listener.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import mmc.image.ImageLoader2;

public class RewardReceiveDialog extends BaseDialog {

    private RewardReceiveModel model;
    private OnRewardReceiveListener listener;

    private ImageView coverImage;

    public RewardReceiveDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, RewardReceiveModel model) {
        super(context, lifecycleOwner);
        this.model = model;
        // With a null model, no image load is requested and the dialog still opens.
        if( null != model ){
            ImageLoader2.getInstance().display(getActivity(), this.model.getActivityImg(), coverImage, 0);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Dismiss runs first, then onReceive. With no listener set, the tap only closes the dialog.
     */
    private void onBgClick(View view){
        dismiss();
        if(null != listener){
            listener.onReceive();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_reward_receive_dialog;
    }

    @Override
    protected int[] computeSize(int parentWidth, int parentHeight) {
        // Both dimensions wrap the content, so the layout alone decides the window size.
        return new int[]{WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onBindView(View view) {
        View dialogBgView = view.findViewById(R.id.reward_receive_bg_view);
        dialogBgView.setOnClickListener(this::onBgClick);
        // The cover is looked up inside the background view rather than the whole root, so it must
        // be a descendant of that view.
        this.coverImage = dialogBgView.findViewById(R.id.cover_iv);
    }

    public interface OnRewardReceiveListener{
        void onReceive();
    }

    /**
     * Each call replaces the earlier listener, and passing null stops notifications.
     */
    public void setOnReceiveListener(OnRewardReceiveListener listener){
        this.listener = listener;
    }
}
