/*
 * Shows tool card chat messages from the sender side: only the inflated layout differs, while
 * binding runs through the receiver binder this class extends.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.websocket.model.response.MsgListModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

class ToolCardSenderViewBinder(event: BaseMsgItem.ChatEventListener) :
    ToolCardReceiverViewBinder(event) {
    // Home service looked up through the router by its path
    private val mHomeService: HomeService by lazy {
        NavigationHelper.navigation("/homes/main") as HomeService
    }

    /**
     * Inflates the sender card layout into a plain RViewHolder, with attachToRoot false so the
     * list, not inflate, attaches the view.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder = RViewHolder(
        inflater.inflate(
            R.layout.answer_tool_card_sender_item,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: RViewHolder,
        item: MsgListModel.MsgItem
    ) {
        // Binding is left wholly to the receiver binder.
        super.onBindViewHolder(holder, item)
    }
}
