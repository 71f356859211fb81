/*
 * Result callback for the silence switch: on failure it puts the switch back to the scene's
 * silence state.
 */
package com.lanvovo.dashi.association.chat.info.view

internal class GroupSilenceCallback(val listener: GroupSilenceToggleListener) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            ChatRoomSettingScene.restoreSwitch(listener.scene, ChatRoomSettingScene.getSilenceState(listener.scene))
        }
    }

}
