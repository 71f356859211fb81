/*
 * Handles a tap on a tool item. The item's action goes to the home service when one is present,
 * any pending toast is hidden and cleared, and every tap is tracked.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.text.TextUtils
import android.view.View
import com.lanvovo.dashi.fm.FmAnalytics
import com.lanvovo.dashi.fm.main.recommend.model.ToolsModel

internal class ToolsChildClickAction(
    private val holder: ToolsViewBinder.ToolsChildViewBinder.ViewHolder,
    private val binder: ToolsViewBinder.ToolsChildViewBinder,
    private val item: ToolsModel,
    private val itemHolder: ToolsViewBinder.ToolsChildViewBinder.ViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        val service = binder.mHomeService
        if (service != null) {
            service.msgHandle(
                item.action,
                item.actionContent.toString()
            )
        }

        // Setting toast to empty means later taps skip this branch. The adapter refresh and
        // onItemChanged then let the list and its owner redraw.
        if (!TextUtils.isEmpty(item.toast)) {
            holder.toastView().setVisibility(View.GONE)
            item.toast = ""
            ToolsViewBinder.ToolsChildViewBinder.adapterOf(binder).notifyDataSetChanged()
            binder.onItemChanged.invoke()
        }

        FmAnalytics.trackGrade(item.digPointEvent, item.digPointLabel)
    }
}
