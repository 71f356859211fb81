/*
 * Bottom-anchored dialog base that slides its content up from below on show and back down on
 * dismiss. onPreInit runs from the base constructor before the layout is inflated; it pins the
 * window to the bottom centre at screen width with wrapped height and lets outside taps cancel.
 * Both animations move contentView by its own height over ANIMATION_DURATION milliseconds with
 * deceleration. The dismissing flag, set while the exit slide runs, makes repeated dismiss calls
 * return early. The window is removed only after the exit slide ends, through dismissDialog posted
 * to the view's queue.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog.base;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talvavan.lingjidashi.base.R;

public abstract class BottomSheetDialog extends BaseDialog {
    private static final String TAG = BottomSheetDialog.class.getSimpleName();

    /**
     * Milliseconds, shared by entry and exit, so both slides take 180 ms.
     */
    protected static final int ANIMATION_DURATION = 180;

    /**
     * True from the start to the end of the exit slide.
     */
    protected boolean dismissing = false;

    public BottomSheetDialog(@NonNull Context context) {
        // One-argument construction always uses the bundled bottom-sheet style.
        this(context, R.style.base_bottom_sheet_dialog);
    }

    public BottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onPreInit() {
        Window window = getWindow();
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is taken from ScreenUtils' screen width, truncated to int, so the sheet spans the
        // screen rather than the theme's default width.
        lp.width = (int) oms.mmc.permissionsutil.util.ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);//默认允许外部点击取消
    }

    @Override
    protected void showAnimation() {
        // Without content there is no animation, but the dialog still shows because BaseDialog
        // calls super.show first.
        if (contentView == null) {
            return;
        }

        // Y runs from 1, one full own height below its place, to 0, while X stays put.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Keeps the view at its end position after the animation finishes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ((ViewGroup)contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup)contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        contentView.startAnimation(animationSet);
    }

    @Override
    protected void dismissAnimation() {
        // A dismiss during the running exit slide is ignored, so a second slide and removal are
        // not started.
        if (dismissing) {
            return;
        }
        // With no content view nothing is removed, since only the end of the exit slide removes
        // the window.
        if (contentView == null) {
            return;
        }

        // Mirror of the entry slide: Y runs from 0 to one own height down.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Holding the off-screen end position keeps the view from snapping back between the
        // animation's end and the posted removal.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dismissing = true;
                ((ViewGroup)contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                ((ViewGroup)contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
                // Posting defers the removal until this callback has returned, outside the
                // animation pass.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Goes through BaseDialog.dismissDialog to reach Dialog.dismiss
                            // directly; calling dismiss here would only start another exit slide,
                            // since dismissing was just reset.
                            BottomSheetDialog.super.dismissDialog();
                        } catch (Exception e) {
                            Log.e(TAG, "BrowserActionDialog ::: dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        contentView.startAnimation(animationSet);
    }
}
