/*
 * Static targets that BaseAnimationStep forwards play, repeat-count and tag calls to; every body
 * is empty.
 */
package com.lanvovo.dashi.live.room.widget.animation.sequence;

public final class AnimationStepKt {
    public static void play(AnimationStep step) {
    }

    public static void setRepeatCount(AnimationStep step, int repeatCount) {
    }

    public static void setTag(AnimationStep step, String tag) {
    }
}
