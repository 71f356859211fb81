/*
 * Result callback for the keep-on-top switch: on failure it puts the switch back to the scene's
 * keep-on-top state.
 */
package com.lanvovo.dashi.association.chat.info.view

internal class KeepOnTopCallback(val listener: KeepOnTopToggleListener) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            ChatRoomSettingScene.restoreSwitch(listener.scene, ChatRoomSettingScene.getKeepOnTopState(listener.scene))
        }
    }

}
