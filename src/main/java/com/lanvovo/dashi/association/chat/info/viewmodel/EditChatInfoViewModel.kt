/*
 * Backs the chat-room settings screen: each edit or toggle sends one request through
 * ChatRoomRepository and, after a successful reply, changes the room model held by a shared
 * RoomIMViewModel and posts it again so every observer of that LiveData sees the change.
 * setRoomImViewModel must run before any method that touches room info, because the lateinit field
 * is where the room id is read and where updates are published. The text edits drive mShowLoading
 * around their request, and all of them except updateCover set mFinishPage on success. The toggles
 * report back through a callback instead. When the current room or its id is null, every
 * room-bound call returns without sending a request and without calling its callback.
 */
package com.lanvovo.dashi.association.chat.info.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel
import com.lanvovo.dashi.association.chat.response.typetoken.ChatRoomRepository
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.scene.base.BaseViewModel

/**
 * 编辑聊天室信息
 */
class EditChatInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to true when a text-edit request is subscribed and back to false from several places
     * (onNext, onError, doOnError, doFinally), so repeated false values are expected and harmless
     * to observers.
     */
    private val mShowLoading = MutableLiveData<Boolean>()

    /**
     * 是否显示 loading
     */
    fun getShowLoading(): MutableLiveData<Boolean> {
        return mShowLoading
    }

    /**
     * Goes true after a successful title, nickname, introduction or announcement change;
     * dissolveCourse sets it to false when its request fails.
     */
    private val mFinishPage = MutableLiveData<Boolean>()

    /**
     * 完成页面
     */
    fun getFinishPage(): MutableLiveData<Boolean> {
        return mFinishPage
    }

    /**
     * Set to true only by dissolveCourse after the server reports success, or directly through
     * setDissolveGroup.
     */
    private val mDissolveGroup = MutableLiveData<Boolean>()

    /**
     * 解散群组
     */
    fun getDissolveGroup(): MutableLiveData<Boolean> {
        return mDissolveGroup
    }

    /**
     * IM 操作
     */
    private lateinit var mRoomImViewModel: RoomIMViewModel

    /**
     * Created on first use, so building the view model sends no request and creates no repository
     * until a method needs one.
     */
    private val mChatInfoRepository: ChatRoomRepository by lazy {
        ChatRoomRepository()
    }
    /**
     * Publishes the given model through the shared RoomIMViewModel. Callers pass back the same
     * object they just changed, so posting it again is what makes observers notice the change.
     */
    private fun setRoomInfo(currentRood: IMRoomInfoModel?) {
        mRoomImViewModel.setRoomInfo(currentRood)
    }

    /**
     * Room state lives in the shared RoomIMViewModel rather than here, so this screen and any
     * other holder of that instance read and change the same model.
     */
    private fun getRoomInfoLiveData(): MutableLiveData<IMRoomInfoModel> {
        return mRoomImViewModel.getRoomInfoLiveData()
    }

    private fun getCurrentUserLiveData(): MutableLiveData<IMSendUserModel> {
        return mRoomImViewModel.getCurrentUserLiveData()
    }

    /**
     * 设置免打扰
     * @param isSilence Boolean
     * @param updateResult Function1<Boolean, Unit>
     */
    fun setSilence(
        isSilence: Boolean,
        updateResult: (result: Boolean) -> Unit,
    ) {
        // The id is read once before the request. The reply handler reads the LiveData again, so
        // it changes whatever room is current when the reply arrives.
        val currentRoom = getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setMessageSilence(
                    getApplication(),
                    currentRoom.id,
                    isSilence
                )
            )
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        // A reply with null data does nothing: the cached flag is not updated and
                        // updateResult is never called.
                        t.data?.let {
                            val status = it.isStatus
                            // The cached flag follows the requested value even if status is false;
                            // the callback gets the server's status, so the caller decides how to
                            // react to a refusal.
                            getRoomInfoLiveData().value?.let {
                                it.groupUserInfo?.isSilence = isSilence
                                setRoomInfo(it)
                            }
                            // There is no onError override here, so on a failed request
                            // updateResult is not called and any error handling is left to
                            // ToastErrorObserver.
                            updateResult.invoke(status)
                        }
                    }
                })
        }
    }

    /**
     * 设置展示身份
     */
    fun setShowPersonal(
        isShow: Boolean,
        updateResult: (result: Boolean) -> Unit,
    ) {
        // Same flow as setSilence, applied to groupUserInfo.isShowPersonal: with data, the flag is
        // set to isShow whatever the status, and with null data nothing happens.
        val currentRoom = getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setRoomIndexShow(
                    getApplication(),
                    currentRoom.id,
                    isShow
                )
            )
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        t.data?.let {
                            val status = it.isStatus
                            getRoomInfoLiveData().value?.let {
                                it.groupUserInfo?.isShowPersonal = isShow
                                setRoomInfo(it)
                            }
                            updateResult.invoke(status)
                        }
                    }
                })
        }
    }

    /**
     * 设置是否显示 loading
     * @param isShow Boolean
     */
    fun setShowLoading(isShow: Boolean) {
        // Assigns with value rather than postValue, so calls are expected on the main thread, as
        // they are from the subscriber callbacks below.
        mShowLoading.value = isShow
    }

    /**
     * 修改房间名称
     * @param newTitle String
     */
    fun updateTitle(newTitle: String) {
        // Reads the room straight from mRoomImViewModel; this is the same LiveData that
        // getRoomInfoLiveData returns.
        val currentRoom = mRoomImViewModel.getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            // The loading flag is raised on subscribe and cleared by doFinally for success, error
            // and dispose, and doOnError clears it too. That way a dropped stream cannot leave the
            // spinner showing.
            ioToMain(
                mChatInfoRepository.setRoomTitle(
                    getApplication(),
                    currentRoom.id,
                    newTitle
                )
            )
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }.doOnError {
                    setShowLoading(false)
                }.subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        // Cleared before the checks, so the early return for null data below still
                        // hides the spinner.
                        setShowLoading(false)
                        // A null data field counts as a server-side refusal, and the server's msg
                        // is shown as the toast.
                        if (t.data == null) {
                            showToast(t.msg)
                            return
                        }
                        // Only an explicit true status changes the cached title and closes the
                        // page. A false status leaves both unchanged and shows nothing here.
                        if (t.data?.isStatus == true) {
                            getRoomInfoLiveData().value?.let {
                                it.title = newTitle
                                setRoomInfo(it)
                            }
                            setFinishPage(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setShowLoading(false)
                    }
                })
        }
    }

    /**
     * 修改群名片，并刷新列表
     * @param newNickName String
     */
    fun updateNickName(newNickName: String) {
        // Unlike updateTitle, currentRoom is captured for later use: its id is reused after
        // success to reload the member list.
        val currentRoom = getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setGroupNickname(
                    getApplication(),
                    currentRoom.id,
                    newNickName
                )
            )
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }.doOnError {
                    setShowLoading(false)
                }.subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        if (t.data == null) {
                            showToast(t.msg)
                            return
                        }
                        if (t.data?.isStatus == true) {
                            // An empty nickname is not patched locally; the whole room info is
                            // refreshed from the server instead, so the reply decides which name
                            // is shown.
                            if (TextUtils.isEmpty(newNickName)) {
                                mRoomImViewModel.refreshRoomInfo()
                            } else {
                                getCurrentUserLiveData().value?.let {
                                    // A user whose isSecret flag is set keeps their displayed
                                    // nickname; only the room's group nickname record is changed
                                    // for them.
                                    if (!it.isSecret) {
                                        it.nickname = newNickName
                                    }
                                }
                                getRoomInfoLiveData().value?.let {
                                    it.groupUserInfo?.groupNickName = newNickName
                                    setRoomInfo(it)
                                }
                            }
                            // The member list is reloaded after any successful nickname change,
                            // empty or not, so list entries show the new name.
                            currentRoom.id?.let {
                                mRoomImViewModel.loadGroupUsers(it, false)
                            }
                            setFinishPage(true)
                        }
                        // Runs on every path that reaches the end of onNext. Only the null-data
                        // branch returns before it, and doFinally still clears the flag in that
                        // case.
                        setShowLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setShowLoading(false)
                    }
                })
        }
    }

    /**
     * 修改房间说明
     * @param newIntroduce String
     */
    fun updateIntroduce(newIntroduce: String) {
        // Same flow as updateTitle, applied to the room's introduction field.
        val currentRoom = mRoomImViewModel.getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setRoomIntroduction(
                    getApplication(),
                    currentRoom.id,
                    newIntroduce
                )
            )
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }.doOnError {
                    setShowLoading(false)
                }.subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        if (t.data == null) {
                            showToast(t.msg)
                            return
                        }
                        if (t.data?.isStatus == true) {
                            getRoomInfoLiveData().value?.let {
                                it.introduction = newIntroduce
                                setRoomInfo(it)
                            }
                            setFinishPage(true)
                        }
                        setShowLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setShowLoading(false)
                    }
                })
        }
    }

    /**
     * 修改房间图标
     * @param newCover String
     */
    fun updateCover(newCover: String) {
        // Unlike the other text edits, success does not set mFinishPage, so the page stays open
        // after the cover changes.
        val currentRoom = mRoomImViewModel.getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setRoomCover(
                    getApplication(),
                    currentRoom.id,
                    newCover
                )
            )
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }.doOnError {
                    setShowLoading(false)
                }.subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        if (t.data == null) {
                            showToast(t.msg)
                            return
                        }
                        if (t.data?.isStatus == true) {
                            getRoomInfoLiveData().value?.let {
                                it.cover = newCover
                                setRoomInfo(it)
                            }
                        }
                        setShowLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setShowLoading(false)
                    }
                })
        }
    }

    /**
     * 设置全员禁言
     *  @param isForbid Boolean
     * @param updateResult Function1<Boolean, Unit>
     */
    fun setForbidAll(
        isForbid: Boolean,
        updateResult: (result: Boolean) -> Unit,
    ) {
        // The caller's callback gets the server status. The cached model stores the choice as an
        // int flag, not a boolean.
        val currentRoom = getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setForbidAll(
                    getApplication(),
                    currentRoom.id,
                    isForbid
                )
            )
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        t.data?.let {
                            val status = it.isStatus
                            getRoomInfoLiveData().value?.let {
                                // Maps the boolean to the model's int form: true becomes 1 and
                                // false becomes 0.
                                if (isForbid) {
                                    it.setIsForbidAll(1)
                                } else {
                                    it.setIsForbidAll(0)
                                }
                                setRoomInfo(it)
                            }
                            updateResult.invoke(status)
                        }
                    }
                })
        }
    }

    /**
     * Public so the screen can also close the page itself; it sets the value directly with no
     * request.
     */
    fun setFinishPage(isFinish: Boolean) {
        mFinishPage.value = isFinish
    }

    fun setDissolveGroup(dissolveGroup: Boolean) {
        mDissolveGroup.value = dissolveGroup
    }

    /**
     * 设置置顶
     * @param isTop Boolean
     * @param updateResult Function1<Boolean, Unit>
     */
    fun setTop(
        isTop: Boolean,
        updateResult: (result: Boolean) -> Unit,
    ) {
        // Same flow as setSilence; the boolean goes to groupUserInfo.setTop, and a null
        // groupUserInfo skips only that change.
        val currentRoom = getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setRoomTop(
                    getApplication(),
                    currentRoom.id,
                    isTop
                )
            )
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        t.data?.let {
                            val status = it.isStatus
                            getRoomInfoLiveData().value?.let {
                                it.groupUserInfo?.setTop(isTop)
                                setRoomInfo(it)
                            }
                            updateResult.invoke(status)
                        }
                    }
                })
        }
    }

    /**
     * 修改房间公告
     * @param newAnnouncement String
     */
    fun updateAnnouncement(newAnnouncement: String) {
        // Same flow as updateTitle, applied to the room's announcement, with the spinner cleared
        // before the null-data check.
        val currentRoom = mRoomImViewModel.getRoomInfoLiveData().value
        if (currentRoom?.id != null) {
            ioToMain(
                mChatInfoRepository.setRoomAnnouncement(
                    getApplication(),
                    currentRoom.id,
                    newAnnouncement
                )
            )
                .doOnSubscribe {
                    setShowLoading(true)
                }.doFinally {
                    setShowLoading(false)
                }.doOnError {
                    setShowLoading(false)
                }.subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        setShowLoading(false)
                        if (t.data == null) {
                            showToast(t.msg)
                            return
                        }
                        if (t.data?.isStatus == true) {
                            getRoomInfoLiveData().value?.let {
                                it.announcement = newAnnouncement
                                setRoomInfo(it)
                            }
                            setFinishPage(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setShowLoading(false)
                    }
                })
        }
    }

    /**
     * 退出群聊
     * @param exitResult 操作结果
     */
    fun exitGroup(
        uId: String,
        exitResult: (successful: Boolean) -> Unit,
    ) {
        // If the room is missing, the let block does not run. If its id is null, the return inside
        // the inline let leaves exitGroup, so in both cases no request is sent.
        getRoomInfoLiveData().value?.let {
            val id = it.id ?: return
            ioToMain(
                mChatInfoRepository.quitRoom(
                    getApplication(),
                    id, uId
                )
            )
                .subscribe(object : ToastErrorObserver<HttpModel<ResponseStatusModel>>() {
                    override fun onNext(t: HttpModel<ResponseStatusModel>) {
                        // Any message in the reply is shown as a toast, whether the exit succeeded
                        // or not.
                        t.msg?.let {
                            showToast(it)
                        }
                        // exitResult is called only when data is present. A reply with null data,
                        // or a failed request, ends without a callback.
                        t.data?.let {
                            val status = it.isStatus
                            exitResult(status)
                        }
                    }
                })
        }
    }

    /**
     * 解散课程
     */
    fun dissolveCourse(courseId: String) {
        // Needs no room from mRoomImViewModel: the course id comes from the caller and the class
        // name is passed as the second argument. It can therefore run before setRoomImViewModel.
        ioToMain(
            mChatInfoRepository.courseAction(getApplication(),
                EditChatInfoViewModel::class.java.name,
                courseId)
        )
            .doOnSubscribe {
                setShowLoading(true)
            }.doFinally {
                setShowLoading(false)
            }.doOnError {
                setShowLoading(false)
            }.subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    // Only a reply whose success() is true marks the group as dissolved and shows
                    // the toast; otherwise the server's message is shown.
                    if (!t.success()) {
                        showToast(t.msg)
                        return
                    }
                    // Assigns the backing field directly; this has the same effect as
                    // setDissolveGroup(true).
                    mDissolveGroup.value = true
                    showToast(getString(R.string.association_course_be_dissolve))
                }

                // The base onError runs first, then mFinishPage is set to false, which any
                // observer of that LiveData will receive.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mFinishPage.value = false
                }
            })
    }

    /**
     * 初始化数据
     * @param model RoomIMViewModel
     */
    fun setRoomImViewModel(model: RoomIMViewModel) {
        // Must be called before any other room-bound method. Reading the lateinit field before
        // this throws UninitializedPropertyAccessException.
        mRoomImViewModel = model
    }

    /**
     * 移出群成员
     * @param result whether a response arrived; the caller reloads the member list either way
     */
    fun removeUser(uid: String, result: (Boolean) -> Unit) {
        // With no current room id, the method returns at once and result is never called.
        val id = getRoomInfoLiveData().value?.id ?: return
        ioToMain(mChatInfoRepository.removeGroupUsers(getApplication(), id, uid))
            .subscribe(object : ToastErrorObserver<HttpModel<Any>>() {
                override fun onNext(t: HttpModel<Any>) {
                    t.msg?.let { showToast(it) }
                    // The callback gets the reply's success() flag after any server message is
                    // shown. For example, a refused removal with a message shows the toast and
                    // then passes false.
                    result(t.success())
                }

                // A failed request also calls result(false), so the caller gets exactly one
                // callback for every request that was sent.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    result(false)
                }
            })
    }
}
