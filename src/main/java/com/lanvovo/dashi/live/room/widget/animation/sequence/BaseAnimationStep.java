/*
 * Base for animation steps: each new step registers itself with the given StepManager and gets
 * helpers that show or hide views. Play, repeat count and tag are forwarded to AnimationStepKt,
 * while createView, bindView and attachPlayer are left to subclasses.
 */
package com.lanvovo.dashi.live.room.widget.animation.sequence;

import android.view.View;

public abstract class BaseAnimationStep implements AnimationStep {
    private StepManager stepManager;

    /**
     * Registration runs in the super constructor, before subclass fields are set, and a null
     * manager throws here.
     */
    public BaseAnimationStep(final StepManager sm) {
        stepManager = sm;
        stepManager.addStep(this);
    }

    public void showViews(final View... views) {
        for (final View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideViews(final View... views) {
        for (final View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        AnimationStepKt.setRepeatCount(this, repeatCount);
    }

    @Override
    public void setTag(String str) {
        AnimationStepKt.setTag(this, str);
    }

    @Override
    public void play() {
        AnimationStepKt.play(this);
    }
}
