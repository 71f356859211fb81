/*
 * Mirrors ChatMessageSender one method for one, with the same parameters under other names, e.g.
 * sendContent becomes sendMessage, sendMessage becomes sendPlainMessage and enterGroup becomes
 * joinGroup. The three calls that report a result, sendRemindMessage, sendPlainMessage and
 * loginIm, return a nullable RxJava Observable of a nullable value instead of a Single. Voice and
 * image sends take the whole room model instead of a conversation id.
 */
package com.lanvovo.dashi.association.chat.room.sender

import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMResultModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel
import io.reactivex.Observable

/**
 * The chat room's IM operations: sending messages into the group, its history, joining, IM login.
 */
interface OperationProvider {
    fun sendMessage(conversationId: String?, iimBaseModel: IIMBaseModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendRemindMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, remind: IMSpecialRemindModel?, sendCallback: () -> Unit): Observable<Boolean?>?

    fun sendPlainMessage(conversationId: String?, sendUser: IMSendUserModel?, msg: IIMBaseModel?, sendCallback: () -> Unit): Observable<Boolean?>?

    fun loadHistory(lastMsg: IMMessageInfoModel)

    fun joinGroup(imGroupId: String)

    fun sendCouponMessage(conversationId: String?, couponModel: IMCouponModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendVoiceMessage(path: String, duration: Int, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun sendImageMessage(path: String, roomModel: IMRoomInfoModel, sendUser: IMSendUserModel?, sendCallback: () -> Unit)

    fun loginIm(user: IMSendUserModel?, groupId: String?): Observable<IMResultModel?>?
}
