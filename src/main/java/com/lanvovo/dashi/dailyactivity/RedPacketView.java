/*
 * Image view that loops one of two animations, a side-to-side rotation wobble or a scale pulse.
 * Both AnimatorSets are built once in the constructor and reused. setVisibleAnimated picks which
 * one runs, resets the property of the other, and cancels both before hiding. The public
 * setVisibility does nothing, so callers must use setVisibleAnimated, which calls the superclass
 * directly.
 */
package com.lanvovo.dashi.dailyactivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RedPacketView extends AppCompatImageView {
    private AnimatorSet rotationSet;
    private AnimatorSet scaleSet;

    public RedPacketView(Context context) {
        this(context, null);
    }

    public RedPacketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable and focusable so the image takes taps and key focus like a button.
        setClickable(true);
        setFocusable(true);
        initRotationAnimator();
        initScaleAnimator();
    }

    // Visibility is only changed through setVisibleAnimated.
    @Override
    public void setVisibility(int visibility) {
    }

    private void initRotationAnimator() {
        // Swings between -9 and 9 degrees. REVERSE with INFINITE repeat makes it rock back and
        // forth, each swing lasting 500 ms through the duration set on the AnimatorSet.
        ObjectAnimator objectAnim_Rotate = ObjectAnimator.ofFloat(this, "rotation", -9, 9);

        objectAnim_Rotate.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnim_Rotate.setRepeatCount(ObjectAnimator.INFINITE);

        rotationSet = new AnimatorSet();
        rotationSet.playTogether(objectAnim_Rotate);
        rotationSet.setDuration(500);
    }

    private void initScaleAnimator() {
        ObjectAnimator objectAnim_SX = ObjectAnimator.ofFloat(this, "scaleX", 1, 1.2f);
        ObjectAnimator objectAnim_SY = ObjectAnimator.ofFloat(this, "scaleY", 1, 1.2f);

        objectAnim_SX.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnim_SX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnim_SY.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnim_SY.setRepeatCount(ObjectAnimator.INFINITE);

        scaleSet = new AnimatorSet();
        scaleSet.playTogether(objectAnim_SX, objectAnim_SY);
        scaleSet.setDuration(550);
    }

    public void setVisibleAnimated(boolean animated, int visibility) {
        if (visibility == VISIBLE) {
            super.setVisibility(visibility);
            // Here animated true runs the rotation and false runs the scale pulse. Cancel stops an
            // animator where it is, so the stopped one's property is reset by hand and the view is
            // not left tilted or enlarged.
            if (animated) {
                scaleSet.cancel();
                setScaleX(1);
                setScaleY(1);
                rotationSet.start();
            } else {
                scaleSet.start();
                setRotation(0);
                rotationSet.cancel();
            }
        } else {
            rotationSet.cancel();
            scaleSet.cancel();
            // Rotation and scale stay wherever they stopped while the view is hidden; the next
            // VISIBLE call restarts one set and resets the other property.
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotationSet != null) {
            rotationSet.cancel();
        }
        if (scaleSet != null) {
            scaleSet.cancel();
        }
        // clearAnimation drops any view Animation, which is separate from the two Animator sets.
        clearAnimation();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
