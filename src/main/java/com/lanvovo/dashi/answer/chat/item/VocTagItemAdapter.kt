/*
 * Renders an automatic-response chat message as a list row, filling the avatar and title lines
 * from the item's automaticResponseMsg and skipping all binding when that is null. A tap passes
 * through a login-guarded listener and then runs the caller's block.
 */
package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.MsgListModel
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter

/**
 * The block is run on every guarded tap of a bound row.
 */
class VocTagItemAdapter(val block: () -> Unit, event: BaseMsgItem.ChatEventListener) : BaseMsgItem<MsgListModel.MsgItem, RViewHolder>(event) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_voc_tags_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvSecondContent = holder.getView<TextView>(R.id.tv_second_content)
        val tvFreeTime = holder.getView<TextView>(R.id.tv_free_time)
        val ivPhoneIcon = holder.getView<ImageView>(R.id.iv_phone_icon)
        item.automaticResponseMsg?.let { msg ->
            bindAvatar(holder.context as Activity, holder.getView(R.id.avatar), item)
            // A title containing a line break is shown as a main line and a second line
            if (msg.title.contains("\n")) {
                // The title is known to contain a line break, so the split yields at least two
                // parts and list[1] exists; for "A\nB\nC" the row shows "A" and "B" and drops "C".
                val list = msg.title.split("\n")
                if (list.isNotEmpty()) {
                    tvContent.text = list[0]
                    tvSecondContent.text = list[1]
                    tvSecondContent.visibility = View.VISIBLE
                    // The free-time line is shown only when giveVoc is positive, though its text
                    // is set either way.
                    tvFreeTime.visibility = if (msg.giveVoc > 0) View.VISIBLE else View.GONE
                    tvFreeTime.text = holder.context.resources.getString(R.string.answer_latest_free_time_txt, TimeFormatter.formatMinutesOrSeconds(msg.giveVoc.toLong()))
                }
            } else {
                tvContent.text = msg.title
                // Hiding both extra lines here also clears what an earlier binding of a reused
                // holder left visible.
                tvSecondContent.visibility = View.GONE
                tvFreeTime.visibility = View.GONE
            }

            // The listener is attached only when automaticResponseMsg is present.
            holder.itemView.setOnClickListener(object : LoginGuardClickListener() {
                override fun doClick(v: View) {
                    block.invoke()
                }
            })
        }
    }
}
