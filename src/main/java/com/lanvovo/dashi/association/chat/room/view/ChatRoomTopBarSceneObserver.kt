/*
 * Keeps the chat room top bar in step with room info. Each emitted model sets the title, then
 * shows, hides or rewires the dynamic tip. Tapping the tip logs the room id and hands the dynamic
 * id to the UI state view model.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.lanvovo.dashi.association.CommunityEventLogger
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.talvavan.base.ext.onClick

internal class ChatRoomTopBarSceneObserver(private val scene: ChatRoomTopBarScene) : Observer<IMRoomInfoModel> {
    override fun onChanged(model: IMRoomInfoModel) {
        getTitleView(scene)?.text = model.title

        // When newDynamic is null, the tip view keeps whatever state and click handler the
        // previous model left on it.
        model.newDynamic?.also { newDynamic ->
            getTipView(scene)?.apply {
                if (TextUtils.isEmpty(newDynamic.tip)) {
                    visibility = GONE
                } else {
                    getTipView(scene)?.onClick {
                        CommunityEventLogger.logTeacherDynamic(scene.getRoomId())
                        scene.getUiStateViewModel().goDynamicPage = newDynamic.id
                    }
                    visibility = VISIBLE
                    text = newDynamic.tip
                }
            }
        }
    }
}
