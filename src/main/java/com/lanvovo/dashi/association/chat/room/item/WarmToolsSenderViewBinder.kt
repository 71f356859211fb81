/*
 * Binds warm-tools messages with the logic inherited from WarmToolsReceiverViewBinder, and
 * overrides only view creation to inflate the sender layout.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.association.R

class WarmToolsSenderViewBinder(
    activity: Activity?,
    listener: BaseViewBinder.ItemListener,
) : WarmToolsReceiverViewBinder(activity, listener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewBinder.ViewHolder {
        // Passing parent with false takes layout params from the parent without attaching the
        // view, so the list can attach it itself.
        return BaseViewBinder.ViewHolder(
            inflater.inflate(
                R.layout.association_chat_warm_tools_sender_item,
                parent,
                false
            )
        )
    }
}
