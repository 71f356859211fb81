/*
 * Handles the tap on the loading page's start button by opening a gender filter dialog. Its
 * callback stores the chosen value, switches the status page and reloads the data, in that order.
 */
package com.lanvovo.dashi.home.composition.ui

import android.view.View
import com.lanvovo.dashi.home.dialog.model.GenderFilterDialog

class LoadingPageStartClickListener(private val page: CompositionLoveFoundFragment.LoadingLoveFoundStatusPage) : (View) -> Unit {
    override fun invoke(view: View) {
        GenderFilterDialog.show(page.fragment.requireActivity()) {
            page.fragment.setSexOf(it)
            page.fragment.switchStatusPageOf()
            page.fragment.reloadData()
        }
    }
}
