/*
 * Turns a view edge-on around its vertical axis over FLIP_DURATION milliseconds (500), then hides
 * it with GONE and resets its rotation to 0, so the view appears unrotated when it is shown again.
 */
package com.lanvovo.dashi.live.room.state;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewFlipUtil {
    public static final int FLIP_DURATION = 500;

    public static void flipAndHide(final View view) {
        // At 90 degrees the view is edge-on and shows nothing, so hiding it at the end is not
        // visible.
        ObjectAnimator bottomFlip = ObjectAnimator.ofFloat(view, "rotationY", 0f, 90f);
        bottomFlip.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setRotationY(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        bottomFlip.setDuration(FLIP_DURATION).start();
    }

}
