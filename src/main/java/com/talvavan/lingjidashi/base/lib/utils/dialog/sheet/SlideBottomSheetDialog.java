/*
 * Bottom sheet that slides its content up from below on show and back down on dismiss. initParams
 * pins the window to the bottom edge at screen width. animateShow and animateDismiss run 180 ms
 * translate animations on contentView, and the dismiss animation removes the window only after it
 * finishes. The isDismissing flag, shared between animateDismiss and its listener, keeps repeated
 * dismiss calls during the slide-out from starting another animation. The remaining hooks are
 * empty defaults.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog.sheet;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import oms.mmc.permissionsutil.util.Screen;

public abstract class SlideBottomSheetDialog extends BaseBottomSheetDialog {
    private static final String TAG = SlideBottomSheetDialog.class.getSimpleName();

    /**
     * Milliseconds, used by both the show and the dismiss animation.
     */
    protected static final int ANIM_DURATION = 180;

    protected boolean isDismissing = false;

    public SlideBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.base_bottom_sheet_dialog);
    }

    public SlideBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    public void initParams() {
        Window win = getWindow();
        // Clearing the decor view padding keeps the content from being inset by the window's
        // default padding.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置宽度
        lp.width = (int) Screen.getScreenWidth(getContext());
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void animateShow() {
        // With no content view there is nothing to animate; the dialog has already been shown by
        // show, just without the slide.
        if (contentView == null) {
            return;
        }

        // Y runs from 1 to 0 of the view's own height, so the view starts one full height below
        // its resting place and slides up to it while X stays put.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                1, Animation.RELATIVE_TO_SELF,
                0
        );
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        //越来越慢
        set.setInterpolator(new DecelerateInterpolator());
        //持续的时间
        set.setDuration(ANIM_DURATION);
        // fillAfter keeps the final translation applied after the animation ends.
        set.setFillAfter(true);
        // The layout's root must be a ViewGroup, because both listeners cast contentView; drawing
        // cache persistence is switched off while the view moves and back to all caches
        // afterwards.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(set);
    }

    @Override
    protected void animateDismiss() {
        if (isDismissing) {
            return;
        }
        if (contentView == null) {
            return;
        }
        // The reverse move: Y runs from 0 to 1 of its own height, ending fully below its resting
        // place.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                1
        );

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        //越来越慢
        set.setInterpolator(new DecelerateInterpolator());
        //持续的时间
        set.setDuration(ANIM_DURATION);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag is raised when the animation actually starts and cleared at its end, so
                // dismiss calls in between return at the check above.
                isDismissing = true;
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isDismissing = false;
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
                // Posting defers the real dismissal to a later pass of the message loop, outside
                // this animation callback; any exception from it is logged instead of thrown.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SlideBottomSheetDialog.super.dismissDialog();
                        } catch (Exception e) {
                            Log.e(TAG, "BrowserActionDialog ::: dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(set);
    }

    // ---- Hooks of the slide-up sheets: the window is set up in initParams; the inflated content
    // is handed to onBindView, then initViews and initData run. Subclasses override what they need.

    @Override
    public void setupWindow() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void bindView(View contentView) {
        onBindView(contentView);
        initViews();
        initData();
    }

    protected void onBindView(View contentView) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void onContentClick(View contentView) {
    }

    public void onDismiss() {
    }
}
