/*
 * Handles the like tap on the result page. With no count left, it starts a mini program share or
 * shows a used-up toast. Otherwise it consumes the top card.
 */
package com.lanvovo.dashi.home.composition.ui

import android.view.View
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.toastRes
import com.talvavan.lingjidashi.base.lib.event.AppConfig

class ResultPageLikeClickListener(private val page: CompositionLoveFoundFragment.ResultLoveFoundStatusPage) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only a remaining count of exactly zero takes this branch; any other value goes on to
        // remove the card.
        if (page.fragment.remainCountOf() == 0) {
            if (AppConfig.get().canUseFreeCount()) {
                page.fragment.shareMiniProgramOf()
            } else {
                R.string.home_alloy_plate_count_use_up_tip.toastRes()
            }
        } else {
            // Dismisses the loading controller before the card is removed.
            page.fragment.loadingControllerOf().dismiss()
            // Report the last shown card so the next batch continues after it
            if (page.fragment.listOf().isNullOrEmpty().not()) {
                page.fragment.viewModelOf().markShown(page.fragment.listOf().last().id)
            }
            page.fragment.removeTopCardOf()
        }
    }
}
