/*
 * Handles the exit-group click: it logs the quit event with the group id, then asks the user to
 * confirm, and ExitConfirmListener handles the confirmation.
 */
package com.lanvovo.dashi.association.chat.info.view

import android.content.Context
import android.view.View
import com.lanvovo.dashi.association.CommunityEventLogger
import com.lanvovo.dashi.association.R
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2

internal class ExitGroupAction(val scene: ChatRoomSettingScene) : (View) -> Unit {
    override fun invoke(view: View) {
        CommunityEventLogger.logGroupQuit(ChatRoomSettingScene.getGroupId(scene))
        // The quit event is logged first, so it is still recorded when the scene has no context
        // and no dialog appears.
        scene.context?.let { context: Context ->

            ConfirmDialog2(context, scene).apply {
                show()
                setMessageText(scene.getString(R.string.association_sure_exit))
                setOnConfirmListener(ExitConfirmListener(this@ExitGroupAction))
            }
        }
    }
}
