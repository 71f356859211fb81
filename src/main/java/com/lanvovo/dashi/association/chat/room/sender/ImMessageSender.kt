/*
 * Connects a chat room to a group chat manager and forwards every incoming batch of messages to
 * one MessageCallback, flagged as live, history or first page. Every send method, whatever its
 * payload, ends in sendRemindMessage, which runs the caller's sendCallback once the manager
 * reports the sent message. joinGroup sets the conversation, attaches the live listener and loads
 * the first page. loadHistory pages backwards in pages of mPageMaxMsgCount, and destroy releases
 * the manager.
 */
package com.lanvovo.dashi.association.chat.room.sender

import com.lanvovo.dashi.livestream.im.chat.BaseChatManager
import com.lanvovo.dashi.livestream.im.chat.GroupChatManager
import com.lanvovo.dashi.livestream.im.IMManager
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener
import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMImageModel
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMResultModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel
import com.lanvovo.dashi.livestream.model.IMVoiceModel
import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * desc : Im消息操作类(SDK消息发送和接受具体实现)
 */
class ImMessageSender(callback: MessageCallback) : OperationProvider {

    /**
     * 消息对外暴露的接口
     */
    private var mMessageCallback: MessageCallback

    /**
     * 分页获取的消息个数
     */
    private var mPageMaxMsgCount = 30

    /**
     * Im管理SDK
     */
    private var mChatManagerKit: BaseChatManager? = null

    /**
     * The field is still null here, so each instance creates its own GroupChatManager; later
     * methods still use safe calls on it.
     */
    init {
        mMessageCallback = callback
        if (mChatManagerKit == null) {
            mChatManagerKit = GroupChatManager()
        }
    }

    override fun sendMessage(conversationId: String?, iimBaseModel: IIMBaseModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit) {
        sendPlainMessage(conversationId, sendUser, iimBaseModel, sendCallback)
    }

    /**
     * conversationId is not passed on; the manager gets the sender, payload, null and the optional
     * remind. On new messages, sendCallback runs first, then the messages go to the callback as
     * live, non-first messages.
     */
    override fun sendRemindMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, remind: IMSpecialRemindModel?, sendCallback: () -> Unit): Observable<Boolean?>? {
        mChatManagerKit?.sendMessageWithRemind(sendUser, msg, null, remind, object : IMMessageListener {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                sendCallback()
                mMessageCallback.onMessagesReceived(
                        msgs,
                        isHistoryMessage = false,
                        isFirst = false
                )
            }
        })

        // Emits true as soon as it is subscribed, whether or not the listener above ever fires, so
        // it does not signal delivery.
        return Observable.just(true)
    }

    /**
     * A plain message is a remind message with a null remind model.
     */
    override fun sendPlainMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, sendCallback: () -> Unit): Observable<Boolean?>? {
        return sendRemindMessage(conversationId, sendUser, msg, null, sendCallback)
    }

    /**
     * Delivers up to 30 messages relative to lastMsg, flagged as history but not first, unlike the
     * opening page from joinGroup.
     */
    override fun loadHistory(lastMsg: IMMessageInfoModel) {
        mChatManagerKit?.loadHistoryMessages(mPageMaxMsgCount, lastMsg, object : IMMessageListener {
            override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                mMessageCallback.onMessagesReceived(
                        msgs,
                        isHistoryMessage = true,
                        isFirst = false
                )
            }
        })
    }

    /**
     * Does nothing without a manager. The persistent listener forwards joins and live messages,
     * while the one-off listener on loadLatestMessages flags its batch as both history and first,
     * so the callback can tell the opening page apart from later pages.
     */
    override fun joinGroup(imGroupId: String) {
        mChatManagerKit?.let {
            it.setConversationId(imGroupId)
            it.setMessageListener(object : IMMessageListener {
                override fun onJoined() = mMessageCallback.onJoined()

                override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                    mMessageCallback.onMessagesReceived(
                            msgs,
                            isHistoryMessage = false,
                            isFirst = false
                    )
                }

                override fun onForceOffline() {
                }
            })

            it.loadLatestMessages(mPageMaxMsgCount, object : IMMessageListener {
                override fun onNewMessages(msgs: List<IMMessageInfoModel>) {
                    mMessageCallback.onMessagesReceived(
                            msgs,
                            isHistoryMessage = true,
                            isFirst = true
                    )
                }
            })
        }
    }

    override fun sendCouponMessage(conversationId: String?, couponModel: IMCouponModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit) {
        sendPlainMessage(conversationId, sendUser, couponModel, sendCallback)
    }

    /**
     * The target conversation comes from roomModel.imGroupId.
     */
    override fun sendVoiceMessage(path: String, duration: Int, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit) {
        val voiceModel = IMVoiceModel(path, duration)
        sendPlainMessage(roomModel.imGroupId, sendUser, voiceModel, sendCallback)
    }

    override fun sendImageMessage(path: String, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit) {
        val imageModel = IMImageModel(path)
        sendPlainMessage(roomModel.imGroupId, sendUser, imageModel, sendCallback)
    }

    /**
     * Im账号登录
     * @param user 用户数据
     */
    override fun loginIm(user: IMSendUserModel?, groupId: String?): Observable<IMResultModel?>? {
        // Login runs inside flatMap, so it starts only on subscription; a null user throws inside
        // apply, and RxJava delivers that as onError.
        return Observable.just(true)
                .flatMap(object : Function<Boolean?, ObservableSource<IMResultModel?>?> {
                    override fun apply(init: Boolean): ObservableSource<IMResultModel?>? {
                        return IMManager.login(user!!.uid, user.sign)
                    }
                })
    }

    /**
     * The field is not cleared, so calls after destroy still reach the released manager.
     */
    fun destroy() {
        mChatManagerKit?.let {
            it?.release()
        }
    }
}
