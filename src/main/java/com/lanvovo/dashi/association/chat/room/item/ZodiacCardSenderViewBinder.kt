/*
 * Reuses ZodiacCardReceiverViewBinder's binding and its string callback block, and changes only
 * the inflated layout to the sender card.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.association.R

class ZodiacCardSenderViewBinder(
    activity: Activity,
    listener: BaseViewBinder.ItemListener,
    block: (String) -> Unit
) : ZodiacCardReceiverViewBinder(activity, listener, block) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ZodiacCardReceiverViewBinder.ViewHolder {
        // It builds the parent's own ViewHolder type, as the overridden return type requires, so
        // the inherited binding receives the holder class it is declared for.
        return ZodiacCardReceiverViewBinder.ViewHolder(
            inflater.inflate(
                R.layout.association_zodiac_card_sender_item,
                parent,
                false
            )
        )
    }

}
