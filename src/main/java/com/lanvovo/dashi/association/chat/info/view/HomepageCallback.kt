/*
 * Result callback for the homepage switch: on failure it puts the switch back to the scene's
 * homepage state.
 */
package com.lanvovo.dashi.association.chat.info.view

internal class HomepageCallback(val listener: HomepageToggleListener) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            ChatRoomSettingScene.restoreSwitch(listener.scene, ChatRoomSettingScene.getHomepageState(listener.scene))
        }
    }
}
