package com.lanvovo.dashi.live.room.widget.animation;

import com.lanvovo.dashi.live.room.widget.animation.sequence.BaseAnimationStep;
import com.lanvovo.dashi.live.room.widget.animation.sequence.StepManager;

/**
 * A step of the room's animation layer that is played for a given duration (seconds); it joins
 * the step manager it is built with, like every other step.
 */
public abstract class AnimationBlock extends BaseAnimationStep {

    public AnimationBlock(StepManager stepManager) {
        super(stepManager);
    }

    public abstract void play(int duration);
}
