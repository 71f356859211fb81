package com.lanvovo.dashi.association.chat.room.sender

import com.lanvovo.dashi.livestream.model.IMMessageInfoModel

/**
 * What the chat room's IM sender reports to the room: messages that arrived (new ones, or a page
 * of history; the first page when the room opens), and the room's group going away.
 */
interface MessageCallback {
    fun onMessagesReceived(msgList: List<IMMessageInfoModel>, isHistoryMessage: Boolean, isFirst: Boolean)

    fun onEnterPage()

    /** The IM group was joined. */
    fun onJoined() {}
}
