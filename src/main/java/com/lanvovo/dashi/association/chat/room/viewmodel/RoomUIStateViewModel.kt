package com.lanvovo.dashi.association.chat.room.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.chat.room.enums.FooterStates
import com.lanvovo.dashi.association.chat.room.model.bean.GroupUserSelection
import com.talvavan.lingjidashi.base.lib.scene.base.BaseViewModel

/**
 * The chat room's screen state shared by its scenes: loading, the footer and tool panel, muting,
 * the member picked for an action, the pages to open and leaving the room. The view models set it,
 * the scenes observe it.
 */
class RoomUIStateViewModel(application: Application) : BaseViewModel(application) {

    val loadingState = MutableLiveData<Boolean>()

    val toolPanelState = MutableLiveData<Boolean>()

    val floatToolState = MutableLiveData<Boolean>()

    val footerShowState = MutableLiveData<FooterStates>()

    val exitRoom = MutableLiveData<Boolean>()

    val forbidDurationDialog = MutableLiveData<Boolean>()

    /** Seconds the current user stays muted; 0 when not muted. */
    val remainForbidTime = MutableLiveData<Long>()

    /** The member the user tapped: shown with the operations the user may apply. */
    val messageModel = MutableLiveData<GroupUserSelection>()

    /** The member the duration picker mutes. */
    val forbidDurationUser = MutableLiveData<GroupUserSelection>()

    val forbidResult = MutableLiveData<GroupUserSelection>()

    val goPersonalPage = MutableLiveData<String>()

    val dynamicPage = MutableLiveData<String>()

    val insertMsg = MutableLiveData<Boolean>()

    val signSuccess = MutableLiveData<Boolean>()

    private val firstLoadFinish = MutableLiveData<Boolean>()

    /** Opens a master's dynamic by its id. */
    var goDynamicPage: String?
        get() = dynamicPage.value
        set(value) {
            dynamicPage.value = value
        }

    /** The waiting dialog is shown. */
    @set:JvmName("updateShowLoading")
    var isShowLoading: Boolean
        get() = loadingState.value == true
        set(value) {
            loadingState.value = value
        }

    fun setLoadingState(show: Boolean) {
        loadingState.value = show
    }

    fun setShowLoading(show: Boolean) {
        loadingState.value = show
    }

    fun setToolPanelState(show: Boolean) {
        toolPanelState.value = show
    }

    fun setShowFloatToolState(show: Boolean) {
        floatToolState.value = show
    }

    fun setFooterShowState(state: FooterStates) {
        footerShowState.value = state
    }

    fun setExitRoom(exit: Boolean) {
        exitRoom.value = exit
    }

    fun setShowForbidDurationDialog(show: Boolean) {
        forbidDurationDialog.value = show
    }

    fun setRemainForbidTime(seconds: Long) {
        remainForbidTime.value = seconds
    }

    fun setMessageModel(selection: GroupUserSelection) {
        messageModel.value = selection
    }

    fun setForbidResult(selection: GroupUserSelection) {
        forbidResult.value = selection
    }

    fun setGoPersonalPage(uid: String) {
        goPersonalPage.value = uid
    }

    fun setInsertMsg(insert: Boolean) {
        insertMsg.value = insert
    }

    fun getFirstLoadFinish(): MutableLiveData<Boolean> {
        return firstLoadFinish
    }

    fun notifySignSuccess() {
        signSuccess.value = true
    }

    /** Asks for the mute duration of the member, then shows the picker. */
    fun showForbidDuration(selection: GroupUserSelection) {
        forbidDurationUser.value = selection
        forbidDurationDialog.value = true
    }
}
