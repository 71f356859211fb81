package com.lanvovo.dashi.home.composition.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanvovo.dashi.home.databinding.HomeCompositionLoveFoundFragmentBinding

// Builds the fragment's view binding from its already created root view.
class CompositionLoveFoundFragmentViewBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException if the fragment has no view yet or it was
        // already destroyed.
        return HomeCompositionLoveFoundFragmentBinding.bind(fragment.requireView())
    }
}
