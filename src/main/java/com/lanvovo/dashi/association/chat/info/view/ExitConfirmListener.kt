/*
 * Handles the exit dialog's confirm: the current user's uid goes to
 * EditChatInfoViewModel.exitGroup, and only a successful result sets finishPage, which
 * ChatRoomSettingScene observes to close the activity; cancel does nothing.
 */
package com.lanvovo.dashi.association.chat.info.view

import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2

/**
 * The confirmed exit: the current user leaves the group; a successful exit closes the room.
 */
internal class ExitConfirmListener(private val action: ExitGroupAction) : ConfirmDialog2.ConfirmCallback {
    override fun onCancel2() {
    }

    override fun onConfirm() {
        val scene = action.scene
        // With no current user posted yet, confirming does nothing.
        val user: IMSendUserModel = ChatRoomSettingScene.getRoomImViewModel(scene).getCurrentUserLiveData().value ?: return
        ChatRoomSettingScene.getChatInfoViewModel(scene).exitGroup(user.uid) { successful ->
            if (successful) {
                ChatRoomSettingScene.getChatInfoViewModel(scene).setFinishPage(true)
            }
        }
    }
}
