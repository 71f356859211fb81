package com.lanvovo.dashi.live.room.widget.animation.block;

/**
 * Static forms of {@link AnimationBlock}'s default members, with the block as first argument (as
 * AnimationStepKt is for the steps); the bodies are empty.
 */
public final class AnimationHelper {

    public static void setDuration(AnimationBlock block, int durationMillis) {
    }

    public static void setText(AnimationBlock block, String text) {
    }

    public static void play(AnimationBlock block) {
    }
}
