/*
 * Shows the group's settings and keeps its three switches in step with the room data. Both view
 * models come from the hosting activity's ViewModelProvider, so they are the instances the chat
 * room's other scenes use, and initData pairs them. Each room-info update rewrites the title, the
 * member count, the dissolve entry and all three switches, while the finish-page and dissolve
 * flags close the activity. The companion's static accessors let the outside listener and action
 * classes read and reset this scene's private state.
 */
package com.lanvovo.dashi.association.chat.info.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.info.dialog.ComfirmDialog
import com.lanvovo.dashi.association.chat.info.viewmodel.EditChatInfoViewModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.view.ToggleButton

/**
 * 群设置：群名与人数、成员列表入口、消息免打扰 / 个人主页展示 / 置顶三个开关、退出群聊；课程群可解散课程。
 * 开关的请求失败时回到群资料里记着的状态。
 */
class ChatRoomSettingScene : BaseScene() {

    /**
     * Taken from the activity's ViewModelProvider, so the room info already loaded by other scenes
     * of that activity is what this scene reads.
     */
    private val roomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    private val chatInfoViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[EditChatInfoViewModel::class.java]
    }

    private var comfirmDialog: ComfirmDialog? = null

    private var silenceToggle: ToggleButton? = null

    private var homepageToggle: ToggleButton? = null

    private var topToggle: ToggleButton? = null

    override fun getLayoutId(): Int = R.layout.association_chat_room_setting

    override fun initData() {
        chatInfoViewModel.setRoomImViewModel(roomIMViewModel)
    }

    override fun onBindView(view: View) {
        silenceToggle = view.findViewById(R.id.setting_silence)
        homepageToggle = view.findViewById(R.id.setting_homepage)
        topToggle = view.findViewById(R.id.setting_top)
        // Each listener and action is given this scene and reaches the view models, group id and
        // switches through the companion's accessors.
        silenceToggle?.setOnToggleChanged(GroupSilenceToggleListener(this))
        homepageToggle?.setOnToggleChanged(HomepageToggleListener(this))
        topToggle?.setOnToggleChanged(KeepOnTopToggleListener(this))
        view.findViewById<View>(R.id.setting_avatar).onClick(ChatRoomInfoSceneOnBindView3)
        view.findViewById<View>(R.id.setting_members).onClick { pushScene(FansListScene::class.java) }
        view.findViewById<View>(R.id.setting_exit).onClick(ExitGroupAction(this))
        view.findViewById<View>(R.id.setting_dissolve_course).onClick(ShowComfirmDialogAction(this))
    }

    override fun initEvents() {
        roomIMViewModel.getRoomInfoLiveData().observe(this) { room ->
            val view = sceneView
            view.findViewById<TextView>(R.id.setting_title).text = room.title
            view.findViewById<TextView>(R.id.setting_member_count).text = room.userCount.toString()
            // A null or empty courseId hides the dissolve-course entry; any non-empty value shows
            // it.
            view.findViewById<View>(R.id.setting_dissolve_course).visibility =
                if (room.courseId.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Switch states come from groupUserInfo; a missing room or groupUserInfo reads as off,
            // since each getter compares with true.
            restoreSwitch(silenceToggle, getSilenceState(this))
            restoreSwitch(homepageToggle, getHomepageState(this))
            restoreSwitch(topToggle, getKeepOnTopState(this))
        }
        // ExitConfirmListener sets this flag after a successful exit; true closes the whole
        // activity, not only this scene, and false or null is ignored.
        chatInfoViewModel.getFinishPage().observe(this) {
            if (it == true) activity?.finish()
        }
        chatInfoViewModel.getDissolveGroup().observe(this) {
            if (it == true) activity?.finish()
        }
    }

    companion object {
        @JvmStatic
        fun getChatInfoViewModel(scene: ChatRoomSettingScene): EditChatInfoViewModel = scene.chatInfoViewModel

        @JvmStatic
        fun getRoomImViewModel(scene: ChatRoomSettingScene): RoomIMViewModel = scene.roomIMViewModel

        /**
         * Null until the room info has been posted.
         */
        @JvmStatic
        fun getGroupId(scene: ChatRoomSettingScene): String? = scene.roomIMViewModel.getRoomInfoLiveData().value?.id

        @JvmStatic
        fun getComfirmDialog(scene: ChatRoomSettingScene): ComfirmDialog? = scene.comfirmDialog

        @JvmStatic
        fun setComfirmDialog(scene: ChatRoomSettingScene, dialog: ComfirmDialog?) {
            scene.comfirmDialog = dialog
        }

        @JvmStatic
        fun getSilenceState(scene: ChatRoomSettingScene): Boolean =
            scene.roomIMViewModel.getRoomInfoLiveData().value?.groupUserInfo?.isSilence == true

        @JvmStatic
        fun getHomepageState(scene: ChatRoomSettingScene): Boolean =
            scene.roomIMViewModel.getRoomInfoLiveData().value?.groupUserInfo?.isShowPersonal == true

        @JvmStatic
        fun getKeepOnTopState(scene: ChatRoomSettingScene): Boolean =
            scene.roomIMViewModel.getRoomInfoLiveData().value?.groupUserInfo?.isTop() == true

        /** Puts the switch back to the state the group's data holds. */
        @JvmStatic
        fun restoreSwitch(scene: ChatRoomSettingScene, on: Boolean) {
            // All three switches are reset from the room data, whichever one the caller was
            // handling.
            restoreSwitch(scene.silenceToggle, getSilenceState(scene))
            restoreSwitch(scene.homepageToggle, getHomepageState(scene))
            restoreSwitch(scene.topToggle, getKeepOnTopState(scene))
        }

        private fun restoreSwitch(toggle: ToggleButton?, on: Boolean) {
            if (on) toggle?.setOn() else toggle?.setOff()
        }
    }
}
