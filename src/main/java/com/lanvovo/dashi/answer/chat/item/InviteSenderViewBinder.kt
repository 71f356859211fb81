/*
 * Swaps in the sender layout for invite chat messages, reusing the receiver binder's view holder
 * and binding.
 */
package com.lanvovo.dashi.answer.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R

class InviteSenderViewBinder(event: BaseMsgItem.ChatEventListener) : InviteReceiverViewBinder(event) {

    /**
     * Passing the parent with attachToRoot false keeps its layout params without attaching the
     * view.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InviteReceiverViewBinder.ViewHolder {
        return InviteReceiverViewBinder.ViewHolder(
            inflater.inflate(
                R.layout.answer_chat_invite_sender_item,
                parent,
                false
            )
        )
    }
}
