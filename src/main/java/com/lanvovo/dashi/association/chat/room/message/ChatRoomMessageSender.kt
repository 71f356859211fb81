/*
 * Sends chat room messages through a GroupChatManager kit and hands every message list it gets
 * back to the MessageCallback. Content, coupon, voice and image sends all go through sendMessage
 * into sendRemindMessage. The conversationId argument is never passed on, so the kit sends to the
 * conversation that enterGroup last set with setConversation. enterGroup installs the live
 * listener and loads the first history page, and loadHistoryMessages then loads older pages. login
 * wraps IMManager's login in a Single, and release clears the kit.
 */
package com.lanvovo.dashi.association.chat.room.message

import com.lanvovo.dashi.livestream.im.IMManager
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener
import com.lanvovo.dashi.livestream.chat.send.BaseIMSender
import com.lanvovo.dashi.livestream.chat.send.GroupChatManager
import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMImageModel
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMResultModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel
import com.lanvovo.dashi.livestream.model.IMVoiceModel
import com.lanvovo.dashi.association.chat.room.sender.MessageCallback
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ChatRoomMessageSender(callback: MessageCallback) : ChatMessageSender {

    /**
     * IM依赖库中的具体发送实现
     */
    private var mChatManagerKit: BaseIMSender? = null

    /**
     * 消息回调
     */
    private var mMessageCallback = callback

    /**
     * Page size for history requests: 30 messages, used by both the first load in enterGroup and
     * each older page.
     */
    private var mPageMaxMsgCount = 30

    /**
     * The field starts as null, so this check always passes and each instance gets its own
     * GroupChatManager.
     */
    init {
        if (mChatManagerKit == null) {
            mChatManagerKit = GroupChatManager()
        }
    }

    override fun sendContent(
        conversationId: String?,
        iimBaseModel: IIMBaseModel,
        sendUser: IMSendUserModel?,
        sendCallback: () -> Unit
    ) {
        sendMessage(conversationId, sendUser, iimBaseModel, sendCallback)
    }

    override fun sendMessage(
        conversationId: String?,
        sendUser: IMSendUserModel?,
        msg: IIMBaseModel?,
        sendCallback: () -> Unit
    ): Single<Boolean?>? {
        // A plain send is a remind send with a null remind.
        return sendRemindMessage(conversationId, sendUser, msg, null, sendCallback)
    }

    override fun sendRemindMessage(
        conversationId: String?,
        sendUser: IMSendUserModel?,
        msg: IIMBaseModel?,
        remind: IMSpecialRemindModel?,
        sendCallback: () -> Unit
    ): Single<Boolean?>? {
        // When the kit reports the sent messages, sendCallback runs first, and then the messages
        // are passed on with the same (false, false) flags as live messages.
        mChatManagerKit?.sendMessage(sendUser, msg, null, remind,
            object : ImMessageListener() {
                override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                    sendCallback.invoke()
                    mMessageCallback.onMessagesReceived(msgs, false, false)
                }
            })

        // Returns true at once without waiting for the kit, so the send result only shows up
        // through the listener above.
        return Single.just(true)
    }

    override fun sendCoupon(
        conversationId: String?,
        couponModel: IMCouponModel,
        sendUser: IMSendUserModel?,
        sendCallback: () -> Unit
    ) {
        sendMessage(conversationId, sendUser, couponModel, sendCallback)
    }

    override fun sendVoice(
        path: String,
        duration: Int,
        roomModel: IMRoomInfoModel,
        sendUser: IMSendUserModel?,
        sendCallback: () -> Unit
    ) {
        val voiceModel = IMVoiceModel(path, duration)
        // roomModel.imGroupId is passed down but ends up ignored, as with every send.
        sendMessage(roomModel.imGroupId, sendUser, voiceModel, sendCallback)
    }

    override fun sendImage(
        path: String,
        roomModel: IMRoomInfoModel,
        sendUser: IMSendUserModel?,
        sendCallback: () -> Unit
    ) {
        val imageModel = IMImageModel(path)
        sendMessage(roomModel.imGroupId, sendUser, imageModel, sendCallback)
    }

    override fun enterGroup(imGroupId: String) {
        mChatManagerKit?.setConversation(imGroupId)
        // Flags passed to onMessagesReceived: live messages use (false, false), the first history
        // page uses (true, true), and older pages use (true, false).
        mChatManagerKit?.setMessageListener(object : ImMessageListener() {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                mMessageCallback.onMessagesReceived(msgs, false, false)
            }

            override fun onForceOffline() {
            }

            // A cleared conversation is reported to the callback as a fresh page entry.
            override fun onCleared() {
                mMessageCallback.onEnterPage()
            }
        })
        mChatManagerKit?.loadHistory(mPageMaxMsgCount, object : ImMessageListener() {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                mMessageCallback.onMessagesReceived(msgs, true, true)
            }
        })
    }

    override fun loadHistoryMessages(lastMsg: IMMessageInfoModel) {
        // lastMsg anchors the page, so each call loads up to 30 messages older than it.
        mChatManagerKit?.loadHistoryBefore(mPageMaxMsgCount, lastMsg, object : ImMessageListener() {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                mMessageCallback.onMessagesReceived(msgs, true, false)
            }
        })
    }

    override fun login(
        user: IMSendUserModel?,
        groupId: String?
    ): Single<IMResultModel?>? {
        // The true value only triggers the chain, and LoginFunction ignores it.
        return Single.just(true)
            .flatMap(LoginFunction(user))
    }

    fun release() {
        mChatManagerKit?.clear()
    }

    class LoginFunction(
        private val model: IMSendUserModel?
    ) : Function<Boolean, SingleSource<IMResultModel?>?> {
        override fun apply(baseBean: Boolean): SingleSource<IMResultModel?>? {
            // A null model throws inside flatMap, and RxJava delivers that as an error on the
            // Single. firstOrError takes the first login result, or errors if the source completes
            // empty.
            return IMManager.login(model!!.uid, model.sign).firstOrError()
        }
    }
}
