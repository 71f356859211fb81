/*
 * Shows the state of a voice recording in a centered dialog with a transparent background, one
 * image and one text. Callers switch states by method: showRecording plays the decibel animation,
 * enterUpCancel and exitUpCancel toggle the cancel state guarded by the upCancel flag, and
 * showTooShort and showError show a warning image. Each of these state methods opens the dialog if
 * it is closed. stopRecording, reset, release and showCanceled stop or close the dialog, while
 * resetState returns the views to their opening content without closing it.
 */
package com.talvavan.lingjidashi.base.lib.view.voice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;

/**
 * 语音录制弹框
 */

public class VoiceRecordDialog extends Dialog {

    private ImageView stateImage;
    private TextView stateText;
    /**
     * True only between enterUpCancel and the next exitUpCancel, resetState or showCanceled.
     * showTooShort, showError and stopRecording leave it unchanged, so a later enterUpCancel is
     * ignored while it is still true.
     */
    private boolean upCancel = false;

    public VoiceRecordDialog(@NonNull Context context) {
        super(context, R.style.base_voice_dialog_style);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_voice_record_dialog_layout, null);
        bindViews(view);
        // Runs before the dialog is shown, so the image starts as the decibel animation, not yet
        // started.
        showCancelHint();
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 设置显示剧中
        getWindow().getAttributes().gravity = Gravity.CENTER;
        android.view.Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void bindViews(View view) {
        stateImage = (ImageView)view.findViewById(R.id.state_image);
        stateText = (TextView)view.findViewById(R.id.state_text);
    }

    /**
     * 显示取消的提示
     */
    public void showCancelHint() {
        // The decibel drawable is set again here, replacing any static image left by an earlier
        // state.
        stateImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.base_voice_anim_decibel));
        stateText.setText(R.string.base_voice_dialog_up_cancel);
    }

    public void setStateImage(int resId) {
        stateImage.setImageResource(resId);
    }

    public void showTooShort() {
        setState(R.string.base_voice_dialog_interval_time_small, false);
        setStateImage(R.drawable.base_voice_wraning);
        if (!isShowing()) {
            show();
        }
    }

    private void setState(int textResId, boolean showBg) {
        stateText.setText(textResId);
        // Only enterUpCancel passes true, so the cancel state is the only one with a background
        // behind the text; every other setState caller clears it.
        if (showBg) {
            stateText.setBackgroundResource(R.drawable.base_bg_voice_cancel);
        } else {
            stateText.setBackground(null);
        }
    }

    public void exitUpCancel() {
        // Does nothing unless the cancel state was entered, so repeated calls outside that state
        // leave the views as they are.
        if (!upCancel) {
            return;
        }
        upCancel = false;
        showRecording();
    }

    public void showRecording() {
        setState(R.string.base_voice_dialog_up_finish, false);

        // After showTooShort, showError or enterUpCancel the image is a static drawable. In that
        // case the animation is reloaded and replaced, not resumed.
        if (stateImage.getDrawable() instanceof AnimationDrawable) {
            startAnimation((AnimationDrawable)stateImage.getDrawable());
        } else {
            // The cast relies on base_voice_anim_decibel being an animation drawable.
            AnimationDrawable drawable =
                    (AnimationDrawable)getContext().getResources().getDrawable(R.drawable.base_voice_anim_decibel);
            stateImage.setImageDrawable(drawable);
            startAnimation(drawable);
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Sets the flag and shows the cancel state only on the first entry. Repeated calls are
     * ignored.
     */
    public void enterUpCancel() {
        if (upCancel) {
            return;
        }
        upCancel = true;

        setState(R.string.base_voice_dialog_up_cancel, true);
        setStateImage(R.drawable.base_voice_cancel);
        if (!isShowing()) {
            show();
        }
    }

    public void showError() {
        setState(R.string.base_voice_dialog_error, false);
        setStateImage(R.drawable.base_voice_wraning);
        if (!isShowing()) {
            show();
        }
    }

    public void stopRecording() {
        stopAnimation();
        // Only closes the dialog; upCancel keeps its value.
        if (isShowing()) {
            dismiss();
        }
    }

    public void stopAnimation() {
        Drawable drawable = stateImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).stop();
        }
    }

    private void startAnimation(AnimationDrawable drawable) {
        // Starts the animation only when it is not already running.
        if (!drawable.isRunning()) {
            drawable.start();
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Same as dismissIfShowing: the dialog is dismissed, not just hidden.
     */
    public void hideIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Back to the state the dialog opens in (no recording shown, not in the cancel state). */
    public void resetState() {
        upCancel = false;
        // Stops the old animation before showCancelHint replaces it with a new, unstarted one. The
        // dialog is neither shown nor dismissed.
        stopAnimation();
        showCancelHint();
    }

    /** Back to the idle state: the dialog closes. */
    public void reset() {
        dismissIfShowing();
    }

    public void release() {
        dismissIfShowing();
    }

    /** The recording was cancelled: the dialog closes. */
    public void showCanceled() {
        // Clearing the flag first means the next recording starts outside the cancel state, so
        // enterUpCancel takes effect again.
        upCancel = false;
        stopRecording();

        dismissIfShowing();
    }
}
