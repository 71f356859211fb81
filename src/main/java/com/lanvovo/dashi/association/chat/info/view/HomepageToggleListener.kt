/*
 * Reacts to the show-on-homepage switch by logging the new value and sending it to the view model,
 * with HomepageCallback handling the result.
 */
package com.lanvovo.dashi.association.chat.info.view

import com.lanvovo.dashi.association.CommunityEventLogger
import com.talvavan.lingjidashi.base.lib.view.ToggleButton

class HomepageToggleListener(val scene: ChatRoomSettingScene) : ToggleButton.OnToggleChanged {
    override fun onToggle(on: Boolean) {
        CommunityEventLogger.setShowOnHomepage(on)
        ChatRoomSettingScene.getChatInfoViewModel(scene).setShowPersonal(on, HomepageCallback(this))
    }
}
