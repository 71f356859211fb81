/*
 * Lists the group's members and, on a tap, offers the operations the current user's role allows.
 * The member list comes from RoomIMViewModel's member data, filtered to GroupUser items in a local
 * list that the adapter reads; initOnce triggers the first load, and SetAdminCallback reloads the
 * same way after an admin change. The mute-duration picker is driven by RoomUIStateViewModel's
 * flag and selected user. All three view models are activity-scoped and shared with the chat room.
 */
package com.lanvovo.dashi.association.chat.info.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.chat.info.viewmodel.EditChatInfoViewModel
import com.lanvovo.dashi.association.chat.room.dialog.SelectForbidDurationDialog
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomIMViewModel
import com.lanvovo.dashi.association.chat.room.viewmodel.RoomUIStateViewModel
import com.lanvovo.dashi.livestream.model.GroupUser
import com.talvavan.lingjidashi.base.lib.scene.base.BaseScene
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog

/**
 * 群成员列表：点成员给出可做的操作（看主页；群主/管理员另可设或撤管理员、禁言或解禁、移出群）。
 */
class FansListScene : BaseScene() {

    private val roomIMViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomIMViewModel::class.java]
    }

    private val uiStateViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[RoomUIStateViewModel::class.java]
    }

    private val editChatInfoViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity)[EditChatInfoViewModel::class.java]
    }

    /**
     * Owned by this scene and refilled in place on every member update; the adapter reads it
     * directly, so each clear and refill has to be followed by notifyDataSetChanged.
     */
    private val members = mutableListOf<GroupUser>()

    private var listView: RecyclerView? = null

    override fun getLayoutId(): Int = R.layout.association_fans_list

    override fun initData() {
        editChatInfoViewModel.setRoomImViewModel(roomIMViewModel)
    }

    override fun onBindView(view: View) {
        listView = view.findViewById<RecyclerView>(R.id.fans_list).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = MemberAdapter()
        }
    }

    override fun initEvents() {
        roomIMViewModel.getMemberData().observe(this) { items ->
            members.clear()
            // Items of other types in the member data are dropped, so positions count only
            // GroupUser entries.
            items.filterIsInstance<GroupUser>().forEach { members.add(it) }
            listView?.adapter?.notifyDataSetChanged()
        }
        // The picker opens only when the flag is true and a user has been selected; the chosen
        // duration goes straight to forbidUser with that user's id, and the dialog then closes.
        uiStateViewModel.forbidDurationDialog.observe(this) { show ->
            val selection = uiStateViewModel.forbidDurationUser.value
            val user = selection?.groupUser
            if (show == true && user != null) {
                SelectForbidDurationDialog(activity!!, this).apply {
                    setActionListener(object : SelectForbidDurationDialog.OnDurationSelectListener {
                        override fun onDurationSelected(duration: Long) {
                            roomIMViewModel.forbidUser(user.getuId(), duration)
                            dismiss()
                        }
                    })
                    show()
                }
            }
        }
    }

    override fun initOnce() {
        isInitOnce = true
        // Loads with the room-info id; if the room info has not been posted yet, the id passed is
        // null.
        refreshMemberList(this)
    }

    /**
     * Builds the menu by role: everyone gets the home-page entry; host, operation and admin users
     * also get mute or unmute and remove; only host or operation users also get set or cancel
     * admin. E.g. an admin tapping a muted member sees home page, cancel mute and remove.
     */
    private fun showOperations(user: GroupUser) {
        val current = roomIMViewModel.getCurrentUserLiveData().value
        val operations = mutableListOf(OperationModel(getString(R.string.association_operate_home_page), R.id.association_operate_see_home_page))
        if (current != null && (current.isHostRole || current.isOperation || current.isAdminRole)) {
            if (current.isHostRole || current.isOperation) {
                operations.add(
                    if (user.isAdminRole) OperationModel(getString(R.string.association_operate_cancel_admin), R.id.association_operate_cancel_admin)
                    else OperationModel(getString(R.string.association_operate_set_admin), R.id.association_operate_set_admin)
                )
            }
            operations.add(
                if (user.isForbid()) OperationModel(getString(R.string.association_operate_cancel_forbid), R.id.association_operate_cancel_forbid)
                else OperationModel(getString(R.string.association_operate_set_forbid), R.id.association_operate_set_forbid)
            )
            operations.add(OperationModel(getString(R.string.association_operate_remove), R.id.association_operate_remove_user))
        }
        OperationDialog(activity!!, this).apply {
            setOperationsWithCancel(operations)
            // The chosen entry is handled by FansListSceneOperationListener, which receives this
            // scene and the tapped member.
            setActionListener(FansListSceneOperationListener(this@FansListScene, user))
            show()
        }
    }

    private inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.association_fans_list_item, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = members[position]
            holder.itemView.findViewById<TextView>(R.id.fans_name).text = user.nickname
            // The click captures the member bound at this moment; a rebind after a list update
            // replaces it.
            holder.itemView.setOnClickListener { showOperations(user) }
        }

        override fun getItemCount(): Int = members.size
    }

    companion object {
        @JvmStatic
        fun refreshMemberList(scene: FansListScene) {
            // The list redraws when RoomIMViewModel posts to getMemberData, which initEvents
            // observes.
            scene.roomIMViewModel.loadGroupUsers(getGroupId(scene), true)
        }

        @JvmStatic
        fun getGroupId(scene: FansListScene): String? = scene.roomIMViewModel.getRoomInfoLiveData().value?.id

        @JvmStatic
        fun getRoomUIStateViewModel(scene: FansListScene): RoomUIStateViewModel = scene.uiStateViewModel

        @JvmStatic
        fun getRoomIMViewModel(scene: FansListScene): RoomIMViewModel = scene.roomIMViewModel

        @JvmStatic
        fun getEditChatInfoViewModel(scene: FansListScene): EditChatInfoViewModel = scene.editChatInfoViewModel
    }
}
