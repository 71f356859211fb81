/*
 * Animates a view's translationX: it slides in to 0 and slides out to 60% of its width.
 */
package com.lanvovo.dashi.association.chat.room.animation

import android.animation.ObjectAnimator
import android.view.View

class SlideAnimator {

    /**
     * 侧滑进入
     */
    fun slideIn(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "translationX", 0f)
        animator.duration = 500
        animator.start()
    }

    /**
     * 侧滑消失
     */
    fun slideOut(view: View) {
        // Before layout the width is 0, so the target is 0 and the view stays put.
        val animator = ObjectAnimator.ofFloat(view, "translationX", view.width * 0.6f)
        animator.duration = 200
        animator.start()
    }


}
