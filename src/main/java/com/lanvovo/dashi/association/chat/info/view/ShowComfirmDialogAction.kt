/*
 * Shows the course confirm dialog, building it on the first click and caching it on the scene so
 * that later clicks reuse the same instance.
 */
package com.lanvovo.dashi.association.chat.info.view

import android.view.View
import com.lanvovo.dashi.association.chat.info.dialog.ComfirmDialog

internal class ShowComfirmDialogAction(val scene: ChatRoomSettingScene) : (View) -> Unit {
    override fun invoke(v: View) {
        val scene1 = scene
        if (null == ChatRoomSettingScene.getComfirmDialog(scene1)) {
            ChatRoomSettingScene.setComfirmDialog(
                scene,
                ComfirmDialog(
                    scene1.activity!!,
                    null
                )
            )
            // The confirm handler is attached only when the dialog is created, so the cached
            // dialog keeps it on later shows.
            ChatRoomSettingScene.getComfirmDialog(scene1)?.setOnConfirm(CourseConfirmAction(this))
        }
        ChatRoomSettingScene.getComfirmDialog(scene1)?.show()
    }
}
