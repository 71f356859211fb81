/*
 * Listens for the end of an alpha animation on the result page and sets its visibility from the
 * target alpha the listener was built with.
 */
package com.lanvovo.dashi.home.composition.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lanvovo.dashi.home.databinding.HomeCompositionLoveFoundFragmentBinding
import com.talvavan.base.ext.hide
import com.talvavan.base.ext.isHidden
import com.talvavan.base.ext.show

class ViewHideEndListener(private val binding: HomeCompositionLoveFoundFragmentBinding,private val alpha: Float): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Only set when the animation faded the page out completely
        val param = (binding.resultPage).takeIf { alpha == 0f }
        // With a target of 0f, param is the result page, and it is hidden here unless it is
        // already hidden.
        if (!param.isHidden) { binding.resultPage.hide() }
        // Any nonzero target leaves param null, so the result page is shown again when the
        // animation ends.
        param ?: run{ binding.resultPage.show() }
    }
}
