/*
 * Rotates a view a quarter-turn about its vertical axis over half a second, then hides it and
 * restores its rotation.
 */
package com.lanvovo.dashi.live.room.queue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class CardFlipAnimator {
    public static final int FLIP_DURATION = 500;

    public static void flipOut(final View view) {
        final ObjectAnimator flip = ObjectAnimator.ofFloat(view, "rotationY", 0, 90);
        flip.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At 90 degrees the view is edge-on, so hiding it here is not seen; resetting
                // rotation after hiding means a later VISIBLE shows it flat.
                view.setVisibility(View.GONE);
                view.setRotationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flip.setDuration(FLIP_DURATION).start();
    }

}
