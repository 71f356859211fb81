/*
 * On a tap, selects the item's tab through the binder's provider by id, then reports the tab name
 * to FmAnalytics.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.view.View
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.main.fm.model.ClassifiedItem
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener

class ClassifiedItemClickListener(
    val holder: ClassifiedViewBinder.ClassifiedItemClidViewBinder.ViewHolder,
    val binder: ClassifiedViewBinder.ClassifiedItemClidViewBinder,
    val item: ClassifiedItem
) : LoginGuardClickListener() {
    override fun doClick(v: View?) {
        // With a null tab the click does nothing: no selection, no tracking.
        item.tab?.let {
            binder.provider().select(it.getId())

            FmAnalytics.trackCategory(holder.context(), item.tab?.getName())
        }
    }
}
