/*
 * Declares the chat room's IM sending and loading calls: content, reminders, coupons, voice and
 * images are sent with a sendCallback lambda. sendMessage, sendRemindMessage and login return an
 * RxJava Single that may itself be null and whose value is nullable, so callers handle both. Voice
 * and image sends take the whole room model rather than a conversation id; enterGroup joins by IM
 * group id, and loadHistoryMessages loads history relative to the given message.
 */
package com.lanvovo.dashi.association.chat.room.message

import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMResultModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel
import io.reactivex.Single

/**
 * Sends the chat room's messages into its IM group and loads the group's history.
 */
interface ChatMessageSender {
    fun sendContent(conversationId: String?, iimBaseModel: IIMBaseModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, sendCallback: () -> Unit): Single<Boolean?>?

    fun sendRemindMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, remind: IMSpecialRemindModel?, sendCallback: () -> Unit): Single<Boolean?>?

    fun sendCoupon(conversationId: String?, couponModel: IMCouponModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendVoice(path: String, duration: Int, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendImage(path: String, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun enterGroup(imGroupId: String)

    fun loadHistoryMessages(lastMsg: IMMessageInfoModel)

    fun login(user: IMSendUserModel?, groupId: String?): Single<IMResultModel?>?
}
