/*
 * Image view that rocks back and forth: its rotation swings between -9 and 9 degrees without end
 * once started, and the animation stops when the view leaves the window.
 */
package com.lanvovo.dashi.answer.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ChatCallRoIcon extends AppCompatImageView {

    private ObjectAnimator rotationAnimator;

    public ChatCallRoIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    private void initAnimator() {
        // Each pass takes 500 ms, and REVERSE plays it back, so a full swing from -9 to 9 and back
        // takes 1000 ms.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", -9f, 9f);
        rotationAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setDuration(500);
    }

    public void startAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator.
        super.onDetachedFromWindow();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }
}
