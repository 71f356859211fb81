/*
 * Renders a tarot-card chat message as a list row. It inflates the card layout, fills the cover
 * image, title and optional content from the message's tarot data, and binds the avatar. A
 * debounced row tap then shows either a "cannot draw" toast or logs an analytics event and passes
 * the order id to the callback. Nothing is bound when the message carries no tarot data.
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
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2
import mmc.image.ImageLoader2
import oms.mmc.util.OnDebouncedClickListener

class TarotCardItem(
    event: BaseMsgItem.ChatEventListener,
    block: (String) -> Unit
) : BaseMsgItem<MsgListModel.MsgItem, RViewHolder>(event) {

    /**
     * Receives the tarot order id when a drawable card is tapped; it is kept as a property so the
     * click listener created in each bind can reach it.
     */
    val onOrderClick = block

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.answer_tarot_card_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        // Casts the holder's context to Activity, so a non-Activity context would throw
        // ClassCastException here.
        val activity = holder.context as Activity
        val ivCover: ImageView = holder.getView(R.id.iv_cover)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvContent: TextView = holder.getView(R.id.tv_content)
        val tvCheckResult: TextView = holder.getView(R.id.tv_check_result)
        item.tarotCardMsg?.let { tarotCardMsg ->
            ImageLoader2.getInstance()
                .display(activity, tarotCardMsg.image, ivCover, -1)
            tvTitle.text = tarotCardMsg.title
            tvContent.text = tarotCardMsg.content
            // Hides the content for null or empty text, e.g. content "" gives GONE, so the card
            // shows no blank content line.
            tvContent.visibility = when(tarotCardMsg.content.isNullOrEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            bindAvatar(
                activity,
                holder.getView(R.id.avatar),
                item
            )
            holder.itemView.setOnClickListener(object : OnDebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Read the message again at click time
                    item.tarotCardMsg?.let {
                        // A canDraw of 0 blocks drawing; any other value, such as 1, opens the
                        // order.
                        if (it.canDraw == 0) {
                            ToastUtils2.showToast(activity, R.string.answer_can_not_draw_card)
                        } else {
                            StatisticsHelper.onEvent(
                                "chat_room_order_tarot_click",
                                "咨询室_塔罗订单抽牌卡片点击"
                            )
                            onOrderClick.invoke(it.orderId)
                        }
                    }
                }
            })
        }
    }
}
