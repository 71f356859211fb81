/*
 * Hosts the chat room: it wires the shared view models, starts the room from the launch arguments
 * and adds the top bar, message list and footer scenes into their containers. RoomIMViewModel gets
 * the UI-state model and is made an observer of the activity's lifecycle before initRoomInfo runs,
 * and messages are loaded only if exitRoom has not already been set. The UI-state flags for exit,
 * loading, profile and dynamic pages become an activity finish, the loading view and
 * UCenterService routes.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.association.AssociationConfig
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomUIStateViewModel
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene

/**
 * 粉丝群聊天室：顶栏、消息列表与输入栏三个子 Scene；房间由启动参数的群 id 与 IM 群 id 给出，
 * 没有时直接退出。
 */
class ChatRoomHomeScene : BaseScene() {

    private val uiStateViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomUIStateViewModel::class.java]
    }

    private val roomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.association_chat_room_home

    override fun onBindView(view: View) {
    }

    override fun initData() {
        // Done before initRoomInfo, so the room model already holds the UI-state model when the
        // room is set up.
        roomIMViewModel.setRoomUIStateViewModel(uiStateViewModel)
        (activity as FragmentActivity).lifecycle.addObserver(roomIMViewModel)
        roomIMViewModel.initRoomInfo(
            arguments?.getString(AssociationConfig.Extras.ROOM_ID),
            arguments?.getString(AssociationConfig.Extras.GROUP_IM_ID)
        )
    }

    override fun initEvents() {
        uiStateViewModel.exitRoom.observe(this) {
            if (it == true) activity?.finish()
        }
        uiStateViewModel.loadingState.observe(this) {
            if (it == true) showLoading() else hideLoading()
        }
        uiStateViewModel.goPersonalPage.observe(this) {
            (NavigationHelper.navigate("/ucenters/main") as? UCenterService)?.goUCenter(it)
        }
        uiStateViewModel.dynamicPage.observe(this) {
            (NavigationHelper.navigate("/ucenters/main") as? UCenterService)?.routerDynamicDetail(it)
        }
    }

    override fun initOnce() {
        isInitOnce = true
        add(R.id.chat_room_top_bar, ChatRoomTopBarScene(), "top_bar")
        add(R.id.chat_room_messages, ChatRoomMsgScene(), "messages")
        add(R.id.chat_room_footer, ChatRoomFooterScene(), "footer")
        // If exitRoom is already true at this point, the room is closing and no messages are
        // requested.
        if (uiStateViewModel.exitRoom.value != true) {
            roomIMViewModel.loadMessages()
        }
    }
}
