/*
 * Builds the chat room's top bar. It binds the title and tip views, sends the back button to the
 * activity's back press and the settings button to the room settings scene, and observes the room
 * info of the IM view model. Both view models come from the host activity's ViewModelProvider, so
 * this bar shares their instances with the activity's other scenes. The two views stay null until
 * onBindView runs, and the top-level getters hand them to code outside the class.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.info.view.ChatRoomSettingScene
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomUIStateViewModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene

/**
 * 聊天室顶栏：群名、老师新动态的提示、返回与群设置入口。
 */
class ChatRoomTopBarScene : BaseScene() {

    internal var titleView: TextView? = null

    internal var tipView: TextView? = null

    /**
     * Lazy, so the activity is cast only on first use. It must be a FragmentActivity by then, or
     * the cast throws.
     */
    private val roomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    private val uiState by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomUIStateViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.association_chat_room_top_bar

    override fun onBindView(view: View) {
        titleView = view.findViewById(R.id.chat_room_title)
        tipView = view.findViewById(R.id.chat_room_tip)
        view.findViewById<View>(R.id.chat_room_back).onClick { activity?.onBackPressed() }
        view.findViewById<View>(R.id.chat_room_setting).onClick {
            pushScene(ChatRoomSettingScene::class.java)
        }
    }

    override fun initEvents() {
        roomIMViewModel.getRoomInfoLiveData().observe(this, ChatRoomTopBarSceneObserver(this))
    }

    /**
     * Null until the room info stream has emitted a value, and also when that value carries no id.
     */
    fun getRoomId(): String? = roomIMViewModel.getRoomInfoLiveData().value?.id

    fun getUiStateViewModel(): RoomUIStateViewModel = uiState
}

internal fun getTitleView(scene: ChatRoomTopBarScene): TextView? = scene.titleView

internal fun getTipView(scene: ChatRoomTopBarScene): TextView? = scene.tipView
