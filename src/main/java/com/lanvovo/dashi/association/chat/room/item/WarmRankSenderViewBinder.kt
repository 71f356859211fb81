/*
 * Same as the rank receiver binder in every respect except the layout, which is the sender
 * variant; all binding behaviour is inherited unchanged from WarmRankReceiverViewBinder.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.association.R

class WarmRankSenderViewBinder(activity: Activity?, listener: BaseViewBinder.ItemListener) :
    WarmRankReceiverViewBinder(activity, listener) {
    /**
     * Only the inflated layout differs, so it must keep the view ids the inherited binding looks
     * up.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_chat_warm_rank_sender_item, parent, false))
    }
}
