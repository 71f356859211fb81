/*
 * Binds an invite-to-connect chat message into a list row: the row shows the sender avatar plus
 * the message's title, description, image and button, and tapping the button runs the block passed
 * to the constructor.
 */
package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.MsgListModel
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.view.BLTextView

/**
 * 邀请连线消息
 */
class InviteToConnectViewBinder(
    private val block: () -> Unit,
    itemEvent: BaseMsgItem.ChatEventListener
) : BaseMsgItem<MsgListModel.MsgItem, RViewHolder>(itemEvent) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        // Inflates with attachToRoot false because the list adds the row to the parent itself.
        val itemView = inflater.inflate(R.layout.answer_invite_to_connect_item, parent, false)
        return RViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val ivAvatar = holder.getView<LImageView>(R.id.avatar)
        val tvJump = holder.getView<BLTextView>(R.id.tv_jump)
        // Passes the holder's context to bindAvatar cast to Activity.
        bindAvatar((holder.context as Activity), ivAvatar, item)
        val model = item.inviteToConnectMsg
        // When inviteToConnectMsg is null, the title, description, image, button text and click
        // listener are left untouched.
        model?.let {
            tvJump.text = it.button
            holder.setText(R.id.title,it.content)
            holder.setText(R.id.desc,it.desc)
            val ivIcon = holder.getView<ImageView>(R.id.image)
            it.image.loadImage(ivIcon)
            // The click ignores which item was bound and runs the same constructor block for every
            // row.
            tvJump.setOnClick {
                block.invoke()
            }
        }
    }

}
