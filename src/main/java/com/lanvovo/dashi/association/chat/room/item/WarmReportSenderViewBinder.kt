/*
 * Same as the report receiver binder except that it inflates the sender layout; the report binding
 * is inherited unchanged from WarmReportReceiverViewBinder.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.association.R

class WarmReportSenderViewBinder(activity: Activity?, listener: BaseViewBinder.ItemListener) :
    WarmReportReceiverViewBinder(activity, listener) {
    /**
     * The sender layout needs every view id the inherited binding looks up, or those lookups will
     * fail.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_chat_warm_report_send_item, parent, false))
    }
}
