/*
 * Shows a centered popup with a caller-supplied description that tapping outside cannot close.
 * Each of its two buttons logs an analytics event and dismisses the popup; one also finishes the
 * host activity, and the other posts a bus action carrying true.
 */
package com.lanvovo.dashi.answer.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.event.bus.RxBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView

class FreeInquiryDialog(val activity: FragmentActivity, val desc: String) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        // Logged whenever the popup is created, before either button is wired.
        StatisticsHelper.onEvent("chat_room_free_ask_windows", "咨询室_免费追问弹窗")
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = desc
        val tvNotToUse = findViewById<BLTextView>(R.id.tv_not_to_use)
        tvNotToUse.onClick {
            StatisticsHelper.onEvent("chat_room_free_ask_windows_close", "咨询室_免费追问弹窗_不想解决")
            dismiss()
            // Finishing after dismiss also closes the screen that opened the dialog.
            activity.finish()
        }
        val tvImmediateUse = findViewById<BLTextView>(R.id.tv_immediate_use)
        tvImmediateUse.onClick {
            StatisticsHelper.onEvent("chat_room_free_ask_windows_go", "咨询室_免费追问弹窗_追问老师")
            dismiss()
            // Subscribers to this action string receive true; the popup itself does nothing
            // further.
            RxBus.getInstance().postAction("action_close_free_inquiry_guide", true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.answer_dialog_free_inquiry
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, desc: String) {
            // Outside taps are disabled, so the buttons are the popup's own way to close it.
            XPopup.Builder(activity).dismissOnTouchOutside(false)
                    .asCustom(FreeInquiryDialog(activity, desc)).show()
        }
    }
}
