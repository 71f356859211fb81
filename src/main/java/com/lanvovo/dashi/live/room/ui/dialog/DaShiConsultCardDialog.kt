/*
 * Shows a centered popup whose bottom button displays the given text, runs the supplied callback
 * and then closes the popup, while the close control only dismisses it.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.databinding.LiveRoomDashiConsultCardDialogBinding
import com.talvavan.base.ext.onClick
import com.lxj.xpopup.core.CenterPopupView

class DaShiConsultCardDialog(
    context: Context,
    val block: () -> Unit,
    val desc: String
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.live_room_dashi_consult_card_dialog

    override fun onCreate() {
        super.onCreate()
        val binding = LiveRoomDashiConsultCardDialogBinding.bind(popupImplView)
        binding.bottom.onClick {
            // The callback runs before dismiss(), so it executes while the popup is still showing.
            block()
            dismiss()
        }

        binding.bottom.text = desc

        binding.close.onClick {
            dismiss()
        }
    }
}
