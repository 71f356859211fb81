/*
 * Same tap handling keyed on item.currentTab: selects that tab's id via the binder's provider,
 * then reports its name to FmAnalytics.
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.view.View
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.main.fm.model.ClassifiedItem
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener

class ClassifiedItemClickListenerAlt(
    val holder: ClassifiedViewBinder.ClassifiedItemClidViewBinder.ViewHolder,
    val binder: ClassifiedViewBinder.ClassifiedItemClidViewBinder,
    val item: ClassifiedItem
) : LoginGuardClickListener() {
    override fun doClick(v: View?) {
        // A null currentTab leaves the click inert, with no selection and no tracking.
        item.currentTab?.let {
            binder.provider().select(it.getId())
            
            FmAnalytics.trackCategory(holder.context(), item.currentTab?.getName())
        }
    }
}
