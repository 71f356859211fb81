/*
 * Binds a tray message row on the sender's side: only the inflated layout is its own, and all
 * binding is left to TrayItemBinder.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.MsgListModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class TraySenderBinder(event: BaseMsgItem.ChatEventListener) : TrayItemBinder(event) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_eigth_tray_sender_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        // Nothing is added here beyond the base class's binding.
        super.onBindViewHolder(holder, item)
    }

}
