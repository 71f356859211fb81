/*
 * Chooses a show strategy for an incoming notification by message type, then VIP flag, and returns
 * whether that strategy allows showing it on the current page.
 */
package com.lanvovo.dashi.home.dialog.message.strategy

import com.lanvovo.dashi.livestream.model.IMNotificationModel

class MessageDialogFilter {
    private val filterList = mutableListOf(
        "AudioLiveRoomActivity",
        "ChatCallActivity",
        "ChatActivity"
    )
    private lateinit var mShowStrategy: ShowStrategy
    fun filter(currentPage: String, message: IMNotificationModel): Boolean {
        // The synastry check comes first, so a synastry message with vipTypeMessage set still uses
        // SynastryShowStrategy.
        mShowStrategy = if ("synastry" == message.messageType) {
            SynastryShowStrategy(currentPage, filterList)
        } else if (message.vipTypeMessage) {
            VipShowStrategy(currentPage)
        } else {
            DefaultShowStrategy(currentPage, filterList)
        }
        return mShowStrategy.show()
    }
}
