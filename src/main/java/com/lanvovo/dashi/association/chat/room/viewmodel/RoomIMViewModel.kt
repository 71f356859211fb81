/*
 * Runs a group chat room screen. It keeps the room info, the current user, the member list and the
 * message list as LiveData. It sends messages through ChatRoomMessageSender and makes HTTP calls
 * for muting, admin changes, likes and member lookups. Incoming batches arrive through the
 * MessageCallback method onMessagesReceived. Each message is checked against the current room and
 * the supported types, given time markers where needed, and then put at the head of the message
 * Items if live or at the end if history. Mute and admin notices drive footer and tool-panel state
 * in a separate RoomUIStateViewModel, which is lateinit, so setRoomUIStateViewModel must be called
 * before any method that uses it.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.RoleTypeEnum
import com.lanvovo.dashi.association.chat.response.typetoken.ChatRoomRepository
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel
import com.lanvovo.dashi.association.chat.room.enums.FooterStates
import com.lanvovo.dashi.association.chat.room.item.model.LongValueHolder
import com.lanvovo.dashi.association.chat.room.item.model.TextHolder
import com.lanvovo.dashi.association.chat.room.item.model.UnReadModel
import com.lanvovo.dashi.association.chat.room.model.bean.GroupUserSelection
import com.lanvovo.dashi.association.chat.room.roomim.RoomImRepository
import com.lanvovo.dashi.association.chat.room.message.ChatRoomMessageSender
import com.lanvovo.dashi.association.chat.room.sender.MessageCallback
import com.lanvovo.dashi.livestream.model.GroupUser
import com.lanvovo.dashi.livestream.model.IIMBaseModel
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel
import com.lanvovo.dashi.livestream.model.IMCouponModel
import com.lanvovo.dashi.livestream.model.IMCourseModel
import com.lanvovo.dashi.livestream.model.IMDynamicMsgModel
import com.lanvovo.dashi.livestream.model.IMEnterTipModel
import com.lanvovo.dashi.livestream.model.IMFmModel
import com.lanvovo.dashi.livestream.model.IMGroupAdminModel
import com.lanvovo.dashi.livestream.model.IMGroupForbidModel
import com.lanvovo.dashi.livestream.model.IMImageModel
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel
import com.lanvovo.dashi.livestream.model.IMPbFrameUpdateModel
import com.lanvovo.dashi.livestream.model.IMQuitTipModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel
import com.lanvovo.dashi.livestream.model.IMSystemMessageModel
import com.lanvovo.dashi.livestream.model.IMTextModel
import com.lanvovo.dashi.livestream.model.IMVideoModel
import com.lanvovo.dashi.livestream.model.IMVoiceModel
import com.lanvovo.dashi.livestream.model.IMWarmRankModel
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel
import com.lanvovo.dashi.service.IndexedItem
import com.lanvovo.dashi.service.association.AssociationService
import com.talvavan.base.ext.isNotNullOrEmpty
import com.talvavan.base.ext.rxIo
import com.talvavan.base.ext.toast
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.scene.base.BaseViewModel
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.Items
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RoomIMViewModel(application: Application) : BaseViewModel(application), MessageCallback {

    /**
     * Current room. Most actions do nothing while it is null. The id field is used for HTTP calls,
     * while imGroupId is used for IM sends, room filtering and read marking.
     */
    private val roomInfoLiveData: MutableLiveData<IMRoomInfoModel> = MutableLiveData()

    /**
     * Current user. Sending and incoming notices change its msgSendTime, nickname, role and
     * frameImage in place on the same instance.
     */
    private val currentUserLiveData: MutableLiveData<IMSendUserModel> = MutableLiveData()

    /**
     * Holds GroupUser items that loadGroupUsers refills in place. getAvatars casts every entry to
     * GroupUser.
     */
    private val memberData: MutableLiveData<Items> = MutableLiveData()

    /**
     * Mixed list of message models, LongValueHolder time markers and an optional TextHolder. Live
     * messages go in at index 0 and history is appended at the end.
     */
    private val messageData: MutableLiveData<Items> = MutableLiveData()

    /**
     * Last message of the most recent history batch. onLastMsgChanged uses it as the anchor for
     * loading the next history page.
     */
    private val lastNewMsg: MutableLiveData<IMMessageInfoModel> = MutableLiveData()

    /**
     * Latest supported live message. The next live batch's first message is compared with it to
     * decide whether a time marker is needed.
     */
    private val lastTopMsg: MutableLiveData<IMMessageInfoModel?> = MutableLiveData()

    /**
     * Set to true after a live message is inserted at the head of the list.
     */
    private val insertMsg = MutableLiveData<Boolean>()

    /**
     * Passed to the repository in loadMessages. This class only exposes it and never writes to it.
     */
    private val loadDataEnd = MutableLiveData<Boolean>()

    /**
     * The sender receives this view model as its MessageCallback. Because it is lazy, it is only
     * created on first use.
     */
    private val groupImHelper by lazy {
        ChatRoomMessageSender(this)
    }

    private val imRepository by lazy {
        RoomImRepository(groupImHelper, application)
    }

    private val chatInfoRepository by lazy {
        ChatRoomRepository()
    }

    /**
     * Must be set through setRoomUIStateViewModel before use. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomUIStateViewModel: RoomUIStateViewModel

    /**
     * Queue of image paths still waiting to be sent by sendLocalImage. Sent paths are removed from
     * the front.
     */
    private var imageList: ArrayList<String> = arrayListOf()

    /**
     * A freshly created MutableLiveData holds null, so this always installs empty Items. Later
     * code relies on value?.let and would skip its work if the value were still null.
     */
    init {
        if (messageData.value.isNullOrEmpty()) {
            messageData.value = Items()
        }

        if (memberData.value.isNullOrEmpty()) {
            memberData.value = Items()
        }
    }


    fun setRoomInfo(model: IMRoomInfoModel?) {
        roomInfoLiveData.value = model
    }

    /**
     * An empty roomId or imGroupId asks the UI to exit the room. The room model is stored either
     * way, so roomUIStateViewModel must already be set.
     */
    fun initRoomInfo(roomId: String?, imGroupId: String?) {
        if (roomId.isNullOrEmpty() || imGroupId.isNullOrEmpty()) {
            roomUIStateViewModel.setExitRoom(true)
        }
        setRoomInfo(IMRoomInfoModel().also {
            it.id = roomId
            it.imGroupId = imGroupId
        })
    }

    /**
     * If no voice item has that uuid, nothing changes and findIndex is not called. The index
     * passed out counts time markers and tips too, so it matches adapter positions.
     */
    fun updateVoicePlayState(voiceId: String, isPlaying: Boolean, findIndex: (Int) -> Unit) {
        findVoiceItem(voiceId)?.let {
            val index = it.index
            val voiceMsgItem = it.item
            voiceMsgItem.setPlayingVoice(isPlaying)
            findIndex.invoke(index)
        }
    }

    /**
     * Linear scan that returns the first voice message with a matching uuid, paired with its list
     * index.
     */
    private fun findVoiceItem(voiceId: String): IndexedItem<IMVoiceModel>? {
        messageData.value?.forEachIndexed { index, item ->
            if (item is IMVoiceModel && TextUtils.equals(item.uuid, voiceId)) {
                return IndexedItem(item, index)
            }
        }
        return null
    }


    fun setMessageData(messageData: Items) {
        this.messageData.value = messageData
    }

    fun setMemberData(messageData: Items) {
        memberData.value = messageData
    }

    fun setInsertMsg(isInsert: Boolean) {
        insertMsg.value = isInsert
    }

    /**
     * The loading flag turns on at subscribe and is cleared on finally, on error and in onNext.
     * Any response, successful or not, publishes a deselected GroupUserSelection to both the
     * message model and the forbid result. The server message is toasted first when the call
     * failed.
     */
    fun forbidUser(uid: String, duration: Long) {
        roomInfoLiveData.value?.let {
            imRepository.reportDuration(getApplication(), it.id, uid, duration)
                .rxIo()
                .doOnSubscribe {
                    roomUIStateViewModel.setLoadingState(true)
                }
                .doFinally {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .doOnError {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(model: HttpModel<ResponseStatusModel>) {
                        if (!model.success()) {
                            model.msg.toast()
                        }
                        roomUIStateViewModel.setLoadingState(false)
                        val selection = GroupUserSelection()
                        selection.isSelected = false
                        roomUIStateViewModel.setMessageModel(selection)
                        roomUIStateViewModel.setForbidResult(selection)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        roomUIStateViewModel.setLoadingState(false)
                    }
                })
        }
    }

    /**
     * setResult gets true for every response that arrives, including unsuccessful ones whose
     * message is toasted. It gets false only when the request itself errors.
     */
    fun setGroupAdmin(isSet: Boolean, uid: String, setResult: (Boolean) -> Unit) {
        roomInfoLiveData.value?.let {
            imRepository.updateStatus(getApplication(), it.id, uid, isSet)
                .rxIo()
                .doOnSubscribe {
                    roomUIStateViewModel.setLoadingState(true)
                }
                .doFinally {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .doOnError {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(httpModel: HttpModel<ResponseStatusModel>) {
                        if (!httpModel.success()) {
                            httpModel.msg.toast()
                        }
                        roomUIStateViewModel.setLoadingState(false)
                        setResult.invoke(true)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        roomUIStateViewModel.setLoadingState(false)
                        setResult.invoke(false)
                    }
                })
        }
    }

    fun setCurrentUser(model: IMSendUserModel) {
        currentUserLiveData.value = model
    }


    /**
     * If the room is null, nothing is sent and sendCallback is not invoked. Otherwise the callback
     * runs when the sender reports completion.
     */
    fun sendVoice(path: String, duration: Int, sendCallback: () -> Unit) {
        roomUIStateViewModel.setLoadingState(true)
        roomInfoLiveData.value?.let {
            val currentUser = currentUserLiveData.value
            groupImHelper.sendVoice(path, duration, it, currentUser) {
                sendCallback.invoke()
                roomUIStateViewModel.setLoadingState(false)
            }
        }
    }

    fun sendText(text: String, reminds: List<IMSpecialRemindModel.RemindModel>? = null) {
        roomInfoLiveData.value?.let {
            val currentUser = currentUserLiveData.value
            currentUser?.msgSendTime = ""
            val textMessage: IIMBaseModel = IMTextModel(text)
            textMessage.setSendUser(currentUser)
            val newRemindList = getRemindList(text, reminds)

            var per: IMSpecialRemindModel? = null
            if (!newRemindList.isNullOrEmpty()) {
                currentUser?.msgSendTime = System.currentTimeMillis().toString()
                per = IMSpecialRemindModel(newRemindList)
            }
            groupImHelper.sendRemindMessage(it.imGroupId, currentUser, textMessage, per) {}
        }
    }

    // 筛选出昵称出现在文本中的@对象
    private fun getRemindList(
        text: String,
        reminds: List<IMSpecialRemindModel.RemindModel>?
    ): List<IMSpecialRemindModel.RemindModel>? {
        // Null reminds give null. A non-null list with no match gives an empty list. sendText
        // treats both the same through isNullOrEmpty.
        if (reminds == null) {
            return null
        }
        val newRemindList = arrayListOf<IMSpecialRemindModel.RemindModel>()
        reminds.forEach { remindModel ->
            val name = remindModel.nickName
            // This is a plain substring test, so a nickname that appears inside another word also
            // counts as mentioned.
            if (text.contains(name)) {
                newRemindList.add(remindModel)
            }
        }
        return newRemindList
    }

    fun sendRemind(remindText: String, name: String) {
        sendText(
            "@$name \n$remindText", listOf(
                IMSpecialRemindModel.RemindModel(
                    name, "", ""
                )
            )
        )
    }

    /**
     * paths must not be empty, because element 0 is read directly. The list is kept by reference
     * and shrinks as images finish.
     */
    fun sendImages(paths: ArrayList<String>) {
        this.imageList = paths
        roomUIStateViewModel.setLoadingState(true)
        sendLocalImage(imageList[0])
    }


    /**
     * Sends one image. The loading flag is cleared in the sender's completion callback.
     */
    fun sendImage(path: String) {
        roomUIStateViewModel.setLoadingState(true)
        roomInfoLiveData.value?.let {
            val currentUser = currentUserLiveData.value
            groupImHelper.sendImage(path, it, currentUser) {
                roomUIStateViewModel.setLoadingState(false)
            }
        }
    }


    // 逐张发送，每发送完一张再发送列表中的下一张
    private fun sendLocalImage(path: String) {
        // Each next image is started only from the previous one's completion callback. Example:
        // [a, b, c] sends a, removes it, sends b, and so on until the list is empty and loading is
        // cleared. remove drops the first equal string, so duplicate paths are each sent once.
        roomInfoLiveData.value?.let {
            val currentUser = currentUserLiveData.value
            groupImHelper.sendImage(path, it, currentUser) {
                imageList.remove(path)
                if (imageList.size > 0) {
                    sendLocalImage(imageList[0])
                } else {
                    roomUIStateViewModel.setLoadingState(false)
                }
            }
        }
    }

    fun sendCourse(imCourseModel: IMCourseModel) {
        sendMessage(imCourseModel)
    }

    fun sendCoupon(couponModel: IMCouponModel) {
        sendMessage(couponModel)
    }


    /**
     * Does nothing when no room is set. The completion callback is empty, so the caller gets no
     * result.
     */
    private fun sendMessage(message: IIMBaseModel) {
        val roomInfo = roomInfoLiveData.value ?: return
        groupImHelper.sendContent(roomInfo.imGroupId, message, currentUserLiveData.value) {
        }
    }


    /**
     * block is called only for a successful response. An unsuccessful one shows its message as a
     * toast.
     */
    fun sendLike(like: String, id: String, block: HttpSuccessCallback<Any>) {
        chatInfoRepository
            .likeDynamic(getApplication(), like, id)
            .rxIo()
            .subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(model: HttpModel<Any>) {
                    if (!model.success()) {
                        model.msg.toast()
                    } else {
                        block.onSuccess(model)
                    }
                }
            })
    }

    /**
     * Loading stays on until onMessagesReceived turns it off.
     */
    fun loadMessages() {
        roomUIStateViewModel.setLoadingState(true)
        imRepository.loadRoom(roomInfoLiveData, currentUserLiveData, loadDataEnd)
    }

    /**
     * Every item must be a GroupUser, otherwise the cast throws ClassCastException. The avatars
     * come back in item order.
     */
    fun getAvatars(items: Items): List<String> {
        val avatarList = ArrayList<String>(items.size)
        items.forEach {
            avatarList.add((it as GroupUser).avatar)
        }
        return avatarList
    }


    fun getRoomInfoLiveData(): MutableLiveData<IMRoomInfoModel> {
        return roomInfoLiveData
    }

    /**
     * Replaces the whole room model with the server copy and ignores a null payload. The current
     * user's nickname is refreshed from groupUserInfo unless the user is secret.
     */
    fun refreshRoomInfo() {
        roomInfoLiveData.value?.let {
            imRepository.getRoomInfo(getApplication(), it.id)
                .rxIo()
                .subscribe(object : ToastErrorObserver<HttpModel<IMRoomInfoModel>>() {
                    override fun onNext(model: HttpModel<IMRoomInfoModel>) {
                        val imRoomInfoModel = model.data
                        if (imRoomInfoModel != null) {
                            val currentUser = currentUserLiveData.value
                            if (currentUser != null && !currentUser.isSecret) {
                                currentUser.nickname = imRoomInfoModel.groupUserInfo?.nickname
                            }
                            setRoomInfo(imRoomInfoModel)
                        }
                    }
                })
        }
    }

    fun getMessageData(): MutableLiveData<Items> {
        return messageData
    }

    fun getMemberData(): MutableLiveData<Items> {
        return memberData
    }

    fun getLoadDataEnd(): MutableLiveData<Boolean> {
        return loadDataEnd
    }

    fun getInsertMsg(): MutableLiveData<Boolean> {
        return insertMsg
    }

    /**
     * Nothing happens until a non-empty history batch has set lastNewMsg.
     */
    fun onLastMsgChanged() {
        lastNewMsg.value?.let {
            groupImHelper.loadHistoryMessages(it)
        }
    }

    fun getCurrentUserLiveData(): MutableLiveData<IMSendUserModel> {
        return currentUserLiveData
    }

    /**
     * Clears and refills the existing Items instance, then sets it again so observers are
     * notified. A null list leaves the members unchanged.
     */
    fun loadGroupUsers(roomId: String?, isGetAll: Boolean) {
        chatInfoRepository
            .getRoomUsers(getApplication(), roomId, isGetAll)
            .rxIo()
            .subscribe(object : ToastErrorObserver<HttpModel<HttpListModel<GroupUser>>>() {
                override fun onNext(model: HttpModel<HttpListModel<GroupUser>>) {
                    model.data?.list?.let { list ->
                        memberData.value?.let { members ->
                            members.clear()
                            members.addAll(list)
                            setMemberData(members)
                        }
                    }
                }
            })
    }

    /**
     * Posts courseAction with this class's name and the id. The only result handled is a toast
     * when the response is unsuccessful.
     */
    fun loadGroupUser(id: String) {
        chatInfoRepository
            .courseAction(getApplication(), RoomIMViewModel::class.java.name, id)
            .rxIo()
            .subscribe(LoadObserver())
    }

    private class LoadObserver : ToastErrorObserver<HttpModel<Any>>() {
        override fun onNext(model: HttpModel<Any>) {
            if (!model.success()) {
                model.msg.toast()
            }
        }
    }

    /**
     * Maps each user to a remind with nickname, uid and user type. Null input gives null and an
     * empty list gives an empty list.
     */
    fun getRemindModels(users: ArrayList<GroupUser>?): ArrayList<IMSpecialRemindModel.RemindModel>? {
        if (users == null) {
            return null
        }
        val remindList = ArrayList<IMSpecialRemindModel.RemindModel>()
        users.forEach {
            remindList.add(IMSpecialRemindModel.RemindModel(it.nickname, it.getuId(), it.userType))
        }
        return remindList
    }

    /**
     * A null user payload goes straight to the personal page. Otherwise both group kinds apply the
     * same rule: without manage permission, the page opens only if canSeeUserInfo allows it. With
     * permission, or with no current user, a selected GroupUserSelection carrying the user is
     * published instead. Example: an admin viewer tapping a normal member gets the selection.
     */
    fun loadGroupUserInfo(uid: String) {
        roomInfoLiveData.value?.let {
            imRepository.getGroupUser(getApplication(), it.id, uid)
                .rxIo()
                .doOnSubscribe {
                    roomUIStateViewModel.setLoadingState(true)
                }
                .doFinally {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .doOnError {
                    roomUIStateViewModel.setLoadingState(false)
                }
                .subscribe(object : ToastErrorObserver<HttpModel<GroupUser>>() {
                    override fun onNext(model: HttpModel<GroupUser>) {
                        if (model.data == null) {
                            roomUIStateViewModel.setGoPersonalPage(uid)
                            return
                        }
                        val data = model.data
                        if (data != null) {
                            val currentUser = currentUserLiveData.value
                            if (currentUser != null) {
                                // 无管理权限时直接进入个人主页
                                if (!currentUser.isNormalGroup) {
                                    if (!hasManagePermission(data)) {
                                        if (canSeeUserInfo(data)) {
                                            roomUIStateViewModel.setGoPersonalPage(uid)
                                        }
                                        return
                                    }
                                } else if (!hasManagePermission(data)) {
                                    if (canSeeUserInfo(data)) {
                                        roomUIStateViewModel.setGoPersonalPage(uid)
                                    }
                                    return
                                }
                            }
                            val selection = GroupUserSelection()
                            selection.isSelected = true
                            selection.groupUser = data
                            roomUIStateViewModel.setMessageModel(selection)
                        }
                    }
                })
        }
    }

    /**
     * Only secret users are hidden, and only from other people. With no current user, everyone is
     * visible. A refusal also shows a toast as a side effect.
     */
    fun canSeeUserInfo(groupUser: GroupUser): Boolean {
        val currentUser = currentUserLiveData.value
        var canSee = true
        if (currentUser != null && groupUser.isSecret) {
            canSee = currentUser.uid == groupUser.getuId()
        }
        if (!canSee) {
            getString(R.string.association_can_not_see_info).toast()
        }
        return canSee
    }

    /**
     * Returns the index of the first message whose sender stamp equals the unread model's stamp.
     * If none matches it returns 0, the same value as a match on the top item.
     */
    fun findUnReadIndex(unReadModel: UnReadModel): Int {
        val items = getMessageData().value
        items?.forEach { item ->
            if (item is IIMBaseModel) {
                if (item.sendUser.msgSendTime.isNotNullOrEmpty()) {
                    if (item.sendUser.msgSendTime == unReadModel.msgSendTime) {
                        return items.indexOf(item)
                    }
                }
            }
        }
        return 0
    }

    fun setRoomUIStateViewModel(model: RoomUIStateViewModel) {
        this.roomUIStateViewModel = model
    }

    /**
     * Loading is cleared first. An empty history page after the first one only resets insert
     * state. Time markers are then decided for each message, history batches update anchors and
     * system tips, and the group is marked read.
     */
    override fun onMessagesReceived(
        msgList: List<IMMessageInfoModel>,
        isHistory: Boolean,
        isFirst: Boolean
    ) {
        roomUIStateViewModel.setLoadingState(false)
        if (isFirst) {
            roomUIStateViewModel.getFirstLoadFinish().value = true
        }
        // An empty history page that is not the first page means there is nothing to add, so
        // processing stops early.
        if (isHistory && !isFirst && msgList.isEmpty()) {
            roomUIStateViewModel.setInsertMsg(false)
            return
        }


        // The first message of a history batch always gets a marker. A live batch's first message
        // is compared with lastTopMsg, which moves forward only when that message is of a
        // supported type.
        var isShowTime = true
        if (!isHistory) {
            if (msgList.isNotEmpty()) {
                lastTopMsg.value?.let {
                    isShowTime = needShowTime(it, msgList[0])
                }
                if (isSupportMessage(msgList[0].msgInfo)) {
                    lastTopMsg.value = msgList[0]
                }
            }

        }

        // From the second message on, each one is compared with the message before it in the
        // batch. Example: two messages five minutes apart give 300000 ms, which is over 180000, so
        // both get markers.
        msgList.forEachIndexed { index, imMessageInfoModel ->
            if (index > 0) {
                isShowTime = needShowTime(msgList[index - 1], imMessageInfoModel)
            }
            addMessage(imMessageInfoModel, isHistory, isShowTime)


        }

        // Runs after the messages are added, so the system tip is inserted at index 0 above
        // everything in the list.
        if (isHistory) {
            handleLoadedMessages(msgList, isFirst)
        }
        // 标记当前群消息已读
        val association =
            NavigationHelper.navigate("/associations/main") as AssociationService
        // The read mark goes through AssociationService looked up by route. It receives null when
        // no room is set.
        association.setGroupReadMsg(roomInfoLiveData.value?.imGroupId)


    }

    /**
     * Frame updates reach the current user before the room check. Messages from other rooms,
     * targeted messages that exclude this user, and messages without content or sender are
     * dropped. Surviving content gets its id, sender, self flag and remind model attached. A live
     * room-info message is merged and not listed, and special handling runs only for live
     * messages.
     */
    private fun addMessage(model: IMMessageInfoModel?, isHistory: Boolean, isNeedTime: Boolean) {
        if (model == null) {
            return
        }
        if (model.msgInfo is IMPbFrameUpdateModel) {
            currentUserLiveData.value?.frameImage = (model.msgInfo as IMPbFrameUpdateModel).frameImage
        }
        if (!isCurrentRoomMessage(model)) {
            return
        }
        val currentUser = currentUserLiveData.value ?: return
        // 定向消息不是发给当前用户的则不展示
        model.toUserInfo?.list?.let {
            if (!it.contains(currentUser.uid)) {
                // Clearing msgInfo makes the null check below drop the message.
                model.setMsgInfo(null)
            }
        }
        val msgInfo = model.msgInfo ?: return
        msgInfo.setImMsgId(model.msgId)
        val userInfo = model.userInfo ?: return
        val specialRemindModel = model.specialRemindModel
        msgInfo.setSendUser(userInfo)
        msgInfo.setSelf(currentUser.uid == msgInfo.sendUser.uid)
        msgInfo.setSpecialRemindModel(specialRemindModel)
        if (!isHistory) {
            if (msgInfo is IMRoomInfoModel) {
                updateRoomInfo(msgInfo)
                return
            }
            handleSpecialMessage(msgInfo, currentUser)
        }
        // In both branches the marker ends up just after its message in list order: history
        // appends message then marker, while live inserts the marker at 0 and then the message at
        // 0 above it.
        if (isSupportMessage(msgInfo)) {
            messageData.value?.let { items ->
                if (isHistory) {
                    items.add(msgInfo)
                    if (isNeedTime) {
                        items.add(LongValueHolder(model.msgTime))
                    }
                } else {
                    if (isNeedTime) {
                        items.add(0, LongValueHolder(model.msgTime))
                    }
                    items.add(0, msgInfo)
                    setInsertMsg(true)
                }
            }
        }
    }

    /**
     * Only these types are rendered. Room-info updates, frame updates, null and any other type
     * never enter the list.
     */
    private fun isSupportMessage(msg: IIMBaseModel?): Boolean {
        return msg is IMTextModel || msg is IMImageModel || msg is IMVoiceModel
                || msg is IMEnterTipModel || msg is IMQuitTipModel
                || msg is IMGroupAdminModel || msg is IMGroupForbidModel
                || msg is IMDynamicMsgModel || msg is IMWarmToolsModel
                || msg is IMWarmRankModel || msg is IMAnnouncementMsgModel
                || msg is IMVideoModel || msg is IMCourseModel || msg is IMCouponModel
                || msg is IMSystemMessageModel || msg is IMFmModel
                || msg is IMNewYearCardModel || msg is IMShareCardPickSuccessCardModel
    }

    /**
     * A message belongs here only when its session peer equals the room's imGroupId. It returns
     * false if either one is missing.
     */
    private fun isCurrentRoomMessage(message: IMMessageInfoModel): Boolean {
        val sessionInfo = message.sessionInfo
        if (sessionInfo != null) {
            val roomInfo = roomInfoLiveData.value
            if (roomInfo != null && TextUtils.equals(roomInfo.imGroupId, sessionInfo.peer)) {
                return true
            }
        }
        return false
    }

    /**
     * Copies only announcement, cover, title and userCount onto the existing model, then sets the
     * same instance again so observers fire.
     */
    private fun updateRoomInfo(newRoomInfo: IMRoomInfoModel) {
        roomInfoLiveData.value?.apply {
            announcement = newRoomInfo.announcement
            cover = newRoomInfo.cover
            title = newRoomInfo.title
            userCount = newRoomInfo.userCount
            setRoomInfo(this)
        }
    }

    /**
     * An admin target can be managed only by operation or host users. A normal target can also be
     * managed by admins. Any other identity, or a null current user, gives false.
     */
    private fun hasManagePermission(groupUser: GroupUser): Boolean {
        val currentUser = currentUserLiveData.value
        if (currentUser != null) {
            val identity = groupUser.identity
            if (identity == RoleTypeEnum.ADMIN.type) {
                if (currentUser.isOperation || currentUser.isHostRole) {
                    return true
                }
            } else if (identity == RoleTypeEnum.NORMAL.type
                && (currentUser.isOperation || currentUser.isHostRole || currentUser.isAdminRole)
            ) {
                return true
            }
        }
        return false
    }


    /**
     * Updates lastNewMsg and, on the first load, puts the room's system tips at index 0 before
     * notifying observers. It then applies room-wide and personal mute state to the footer.
     */
    private fun handleLoadedMessages(
        msgList: List<IMMessageInfoModel>,
        isFirst: Boolean
    ) {

        if (msgList.isNotEmpty()) {
            lastNewMsg.value = msgList.last()
        }
        messageData.value?.let { messages ->
            if (isFirst) {
                roomInfoLiveData.value?.let { roomInfo ->
                    if (!TextUtils.isEmpty(roomInfo.systemTips)) {
                        messages.add(0, TextHolder(roomInfo.systemTips!!))
                    }
                }

            }

            setMessageData(messages)
        }


        roomInfoLiveData.value?.let { roomInfo ->

            if (roomInfo.isForbidAll()) {
                currentUserLiveData.value?.let { currentUser ->
                    if (currentUser.isHostRole || currentUser.isOperation || currentUser.isAdminRole) {
                        // This return leaves the whole method, so managers also skip the personal
                        // mute check below.
                        return
                    }
                    roomUIStateViewModel.setToolPanelState(false)
                    roomUIStateViewModel.setFooterShowState(FooterStates.ALL_FORBID_STATUS)
                }
            }

            roomInfo.groupUserInfo?.let { groupUser ->
                if (groupUser.forbidEndTime <= 0) {
                    return@let
                }
                // 计算当前用户剩余禁言时间
                val remainTime = groupUser.forbidEndTime - System.currentTimeMillis() / 1000
                // forbidEndTime is in epoch seconds. Example: an end time 120 s from now gives
                // remainTime 120, and 119 is passed to the UI.
                roomUIStateViewModel.setRemainForbidTime(remainTime - 1)
                roomUIStateViewModel.setToolPanelState(false)

                roomUIStateViewModel.setFooterShowState(FooterStates.SINGLE_FORBID_STATUS)

            }
        }

    }

    /**
     * Only notices about the current user change role or footer. Room-wide mute spares host,
     * operation and admin users. Enter and quit notices refresh the room info.
     */
    private fun handleSpecialMessage(model: IIMBaseModel, currentUser: IMSendUserModel) {
        if (model is IMGroupAdminModel) {
            if (TextUtils.equals(model.uid, currentUser.uid)) {
                if (model.isSetAdmin) {
                    if (roomInfoLiveData.value?.isForbidAll() == true) {
                        roomUIStateViewModel.setFooterShowState(FooterStates.NORMAL_INPUT)
                    }
                    // The role is stored as the string "admin" or "normal" on the shared
                    // current-user instance, and setCurrentUser republishes it.
                    currentUser.role = "admin"
                } else {
                    if (roomInfoLiveData.value?.isForbidAll() == true) {
                        roomUIStateViewModel.setToolPanelState(false)
                        roomUIStateViewModel.setFooterShowState(FooterStates.ALL_FORBID_STATUS)
                    }
                    currentUser.role = "normal"
                }
                setCurrentUser(currentUser)
            }
        } else if (model is IMGroupForbidModel) {
            if (model.isAllForbid) {
                // The room flag is set to 1 or 0 before the early return for managers, so room
                // state stays current for everyone.
                roomInfoLiveData.value?.setIsForbidAll(if (model.isSetForbid) 1 else 0)
                if (model.isSetForbid) {
                    if (currentUser.isHostRole || currentUser.isOperation || currentUser.isAdminRole) {
                        // 管理人员不受全员禁言影响
                        return
                    }
                    roomUIStateViewModel.setToolPanelState(false)
                    roomUIStateViewModel.setShowForbidDurationDialog(false)
                    roomUIStateViewModel.setShowFloatToolState(false)
                    roomUIStateViewModel.setFooterShowState(FooterStates.ALL_FORBID_STATUS)
                } else {
                    roomUIStateViewModel.setFooterShowState(FooterStates.NORMAL_INPUT)
                }
            } else {

                if (TextUtils.equals(model.uid, currentUser.uid)) {
                    if (model.isSetForbid) {
                        // expire is in epoch seconds, like forbidEndTime. One second is subtracted
                        // before it is handed to the UI.
                        val remainTime = model.expire - System.currentTimeMillis() / 1000
                        roomUIStateViewModel.setRemainForbidTime(remainTime - 1)
                        roomUIStateViewModel.setToolPanelState(false)
                        roomUIStateViewModel.setShowForbidDurationDialog(false)
                        roomUIStateViewModel.setShowFloatToolState(false)
                        roomUIStateViewModel.setFooterShowState(FooterStates.SINGLE_FORBID_STATUS)
                    } else {
                        roomUIStateViewModel.setRemainForbidTime(0)
                        roomUIStateViewModel.setFooterShowState(FooterStates.NORMAL_INPUT)
                    }
                }
            }

        } else if (model is IMQuitTipModel) {
            // 刷新房间信息
            refreshRoomInfo()
            // Any quit notice refreshes the room. If the current user is the one who quit, the UI
            // is told to exit.
            if (TextUtils.equals(model.sendUser?.uid, currentUser.uid)) {
                roomUIStateViewModel.setExitRoom(true)
            }

        } else if (model is IMEnterTipModel) {
            // 刷新房间信息
            refreshRoomInfo()
        } else if (model is IMPbFrameUpdateModel) {
            currentUserLiveData.value?.frameImage = model.frameImage
        }
    }

    /**
     * True only when both messages exist, the current one is not a forbid, admin, enter or quit
     * notice, and the times differ by more than 180000. Example: gaps of 150000 or exactly 180000
     * give false, while 180001 gives true. abs makes the order of the two messages irrelevant.
     */
    private fun needShowTime(lastMsg: IMMessageInfoModel?, curMsg: IMMessageInfoModel?): Boolean {
        return (lastMsg != null && curMsg != null && curMsg.msgInfo !is IMGroupForbidModel && curMsg.msgInfo !is IMGroupAdminModel &&
                curMsg.msgInfo !is IMEnterTipModel
                && curMsg.msgInfo !is IMQuitTipModel &&
                abs(
                    curMsg.msgTime -
                            lastMsg.msgTime
                ) > 3 * 60 * 1000)
    }


    /**
     * Clears loading and asks the UI to exit the room after one second on the main thread. The
     * subscription is not kept, so it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    override fun onEnterPage() {
        roomUIStateViewModel.setLoadingState(false)
        RxClickUtils.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                roomUIStateViewModel.setExitRoom(true)
            }
    }

    /**
     * Both fields are lazy, so calling them here creates them even if the screen never used them.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        imRepository.dispose()
        groupImHelper.release()
    }
}
