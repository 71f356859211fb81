/*
 * Mirrors the sender's freeze flag onto the footer scene. The flag is copied into mIsFreeze. When
 * frozen, the freeze tip view is shown and a tap on it toasts the freeze message; otherwise the
 * tip is hidden and disabled.
 */
package com.lanvovo.dashi.association.chat.room.view

import android.view.View
import androidx.lifecycle.Observer
import com.lanvovo.dashi.livestream.model.IMSendUserModel
import com.talvavan.base.ext.setClickAction
import com.talvavan.base.ext.showToast
import com.lanvovo.dashi.association.R

internal class FreezeStateObserver(private val scene: ChatRoomFooterScene) : Observer<IMSendUserModel> {
    override fun onChanged(model: IMSendUserModel) {
        if (model.isFreeze) {
            scene.mIsFreeze = true
            // If the tip view is null, only the flag changes.
            scene.mFreezeTipView?.let {
                it.isEnabled = true
                it.visibility = View.VISIBLE
                it.setClickAction {
                    showToast(scene.activity!!.getString(R.string.association_chat_room_account_freeze))
                }
            }
        } else {
            scene.mIsFreeze = false
            scene.mFreezeTipView?.let {
                it.visibility = View.GONE
                it.isEnabled = false
            }
        }
    }
}
