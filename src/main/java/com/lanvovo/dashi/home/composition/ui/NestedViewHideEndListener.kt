/*
 * Listens for the end of an alpha animation on the loading page and sets its visibility from the
 * target alpha the listener was built with.
 */
package com.lanvovo.dashi.home.composition.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lanvovo.dashi.home.databinding.HomeCompositionLoveFoundFragmentBinding
import com.talvavan.base.ext.hide
import com.talvavan.base.ext.isHidden
import com.talvavan.base.ext.show

class NestedViewHideEndListener(private val binding: HomeCompositionLoveFoundFragmentBinding,private val alpha: Float): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Only set when the animation faded the button out completely
        val param = (binding.foundingPage.loadingPage).takeIf { alpha == 0f }
        // With a target of 0f, param is the loading page, and it is hidden here unless it is
        // already hidden.
        if (!param.isHidden) { binding.foundingPage.loadingPage.hide() }
        // Any nonzero target, such as 1f for a fade-in, leaves param null, so the loading page is
        // shown again.
        param ?: run{ binding.foundingPage.loadingPage.show() }
    }
}
