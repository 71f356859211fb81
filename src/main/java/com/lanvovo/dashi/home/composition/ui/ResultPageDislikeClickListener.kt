/*
 * Handles the dislike tap on the result page by recording a click event and then removing the top
 * card.
 */
package com.lanvovo.dashi.home.composition.ui

import android.view.View
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as ClickTracker

class ResultPageDislikeClickListener(private val page: CompositionLoveFoundFragment.ResultLoveFoundStatusPage) : (View) -> Unit {
    override fun invoke(view: View) {
        ClickTracker.track("beckon_dislike", "心动合盘_不喜欢")
        // No card is marked as shown on this path, unlike the like path.
        page.fragment.removeTopCardOf()
    }
}
