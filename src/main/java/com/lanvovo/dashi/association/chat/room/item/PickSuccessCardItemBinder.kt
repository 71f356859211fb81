/*
 * Shows the tip for a successful card pick. It inflates a single-text row, appends the message to
 * a SpanTextBuilder, and colours each listed highlight word orange. The orange span covers only
 * the first place where the word appears in the message. The styled builder then becomes the
 * TextView's text.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder

class PickSuccessCardItemBinder : ItemViewBinder<IMShareCardPickSuccessCardModel, RViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.association_pick_zodiac_card_success_item,parent,false))
    }

    override fun bindViewHolder(
        holder: RViewHolder,
        item: IMShareCardPickSuccessCardModel
    ) {
        val tipView = holder.getView<TextView>(R.id.tv_pick_share_success_tip)
        val pickTip = SpanTextBuilder()
        // Offsets are searched in msg, the only text appended, so they match the positions of the
        // same characters in pickTip.
        val value = item.msg
        val highlight = item.highlight

        pickTip.append(item.msg)

        // A null or empty highlight list skips colouring and leaves plain text.
        if (highlight?.isNotEmpty() == true) {
            for (s in highlight) {
                // Colour the first occurrence of each highlighted word
                val startPos = value.indexOf(s)
                // A highlight word missing from the message is skipped.
                if (startPos < 0) continue
                // For example, msg "you got card" with highlight "card" gives start 8 and end 12.
                val endPos = startPos + s.length
                // EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncoloured. A repeated word
                // adds another span over the same range.
                pickTip.setSpan(ForegroundColorSpan(holder.context.resources.getColor(R.color.base_orange)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }


        tipView.text = pickTip
    }
}
