/*
 * Binds a chat row that shows an avatar and a jump button; tapping the button pulls URLs out of
 * the message's text content and passes each non-null one, in order, to the home service's router.
 * The layout is inflated once per holder, and every bind sets a click listener that captures the
 * item bound at that time.
 */
package com.lanvovo.dashi.answer.chat.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.websocket.model.response.MsgListModel
import com.talvavan.base.ext.setClickListener
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.UrlLinkifier
import com.talvavan.lingjidashi.base.lib.view.LImageView
import com.noober.background.view.BLTextView

class ShopAddressViewBinder(event: BaseMsgItem.ChatEventListener) :
    BaseMsgItem<MsgListModel.MsgItem, RViewHolder>(event) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        val view = inflater.inflate(R.layout.answer_shop_address_item, parent, false)
        return RViewHolder(view)
    }

    override fun onBindViewHolder(holder: RViewHolder, item: MsgListModel.MsgItem) {
        super.onBindViewHolder(holder, item)
        val avatar = holder.getView(R.id.avatar) as LImageView
        val view = holder.getView(R.id.tv_jump) as BLTextView
        // The cast needs the holder's context to be an Activity; any other context throws
        // ClassCastException.
        bindAvatar(holder.context as Activity, avatar, item)
        view.setClickListener {
            val textMsg = item.getTextResult()
            val content = textMsg.content
            val paths = UrlLinkifier.extractUrls(content)
            // The service is looked up by route path on every tap, not once per bind.
            val service =
                RouterNavigator.navigateTo("/homes/main") as HomeService
            // If extractUrls returns null, the !! throws NullPointerException; an empty list does
            // nothing.
            if (paths!!.isNotEmpty()) {
                for (path in paths) {
                    if (path != null) {
                        service.routerUrl(path)
                    }
                }
            }
        }
    }
}
