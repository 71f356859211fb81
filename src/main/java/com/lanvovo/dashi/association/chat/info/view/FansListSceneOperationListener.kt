/*
 * Turns an entry picked in the operation dialog into an action on the single group user this
 * listener was built for. It reaches the scene's view models and group id through static accessors
 * on FansListScene. Admin changes and user removal pass callbacks that refresh the scene's member
 * list when the request reports back. The forbid entries either open a duration chooser or call
 * the IM view model directly. Each matched branch logs an event before acting.
 */
package com.lanvovo.dashi.association.chat.info.view

import com.lanvovo.dashi.association.CommunityEventLogger
import com.lanvovo.dashi.association.R
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog
import com.lanvovo.dashi.association.chat.room.model.bean.GroupUserSelection
import com.lanvovo.dashi.livestream.model.GroupUser
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel

class FansListSceneOperationListener(val mScene: FansListScene, val mUser: GroupUser) : OperationDialog.OnOperationSelectListener {
    override fun onOperationSelected(model: OperationModel?) {
        // A null model gives a null id, which matches no branch, so nothing happens.
        val operationId = model?.operationId
        when (operationId) {
            R.id.association_operate_see_home_page -> {
                FansListScene.getRoomUIStateViewModel(mScene)
                        .setGoPersonalPage(mUser.getuId())
            }
            R.id.association_operate_set_admin -> {
                CommunityEventLogger.clickAdminSetting(FansListScene.getGroupId(mScene),
                        CommunityEventLogger.setValue)
                FansListScene.getRoomIMViewModel(mScene).setGroupAdmin(true, mUser.getuId(), SetAdminCallback(this))
            }
            R.id.association_operate_cancel_admin -> {
                CommunityEventLogger.clickAdminSetting(FansListScene.getGroupId(mScene),
                        CommunityEventLogger.cancelValue)
                // CancelAdminCallback refreshes the member list once this request completes.
                FansListScene.getRoomIMViewModel(mScene).setGroupAdmin(false, mUser.getuId(), CancelAdminCallback(this))
            }
            R.id.association_operate_set_forbid -> {
                CommunityEventLogger.clickForbidSetting(FansListScene.getGroupId(mScene))
                // Only a selected entry holding this user is built here. The forbid itself waits
                // for the duration chosen in the UI state flow.
                val groupUserSelection = GroupUserSelection()
                groupUserSelection.setSelected(true)
                groupUserSelection.setGroupUser(mUser)
                FansListScene.getRoomUIStateViewModel(mScene).showForbidDuration(groupUserSelection)
            }
            R.id.association_operate_cancel_forbid -> {
                CommunityEventLogger.cancelForbid(FansListScene.getGroupId(mScene))
                // Unlike the admin and remove branches, no refresh callback is passed here.
                FansListScene.getRoomIMViewModel(mScene).forbidUser(mUser.getuId(), 0)
            }
            R.id.association_operate_remove_user -> {
                CommunityEventLogger.logRemoveGroupAvatar(FansListScene.getGroupId(mScene))
                // Removal goes through the edit-info view model rather than the IM one.
                // RemoveUserCallback refreshes the list when it completes.
                FansListScene.getEditChatInfoViewModel(mScene).removeUser(mUser.getuId(), RemoveUserCallback(this))
            }
        }
    }
}
