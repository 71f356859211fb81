/*
 * Shows a centered XPopup dialog whose title and body switch between a success message that
 * includes the ticket count and a general notice, and which ignores the back button.
 */
package com.lanvovo.dashi.service.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.R
import com.talvavan.base.ext.click
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Describe: 年度活动弹窗
 */
class AnnualFestivalDialog(activity: FragmentActivity, private val ticket: Int) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        // A positive count selects the success texts and is formatted into the content string,
        // e.g. 3 fills its placeholder; zero or a negative count falls back to the notice texts.
        if (ticket > 0) {
            findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.base_annual_festival_rob_ticket_success_title)
            findViewById<TextView>(R.id.tv_content).text = resources.getString(R.string.base_annual_festival_rob_ticket_success_content, ticket)
        } else {
            findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.base_annual_festival_notification_title)
            findViewById<TextView>(R.id.tv_content).text = resources.getString(R.string.base_annual_festival_notification_content)
        }
        findViewById<ImageView>(R.id.iv_close).click { dismiss() }
    }

    /**
     * The layout must provide tv_title, tv_content and iv_close, which onCreate looks up.
     */
    override fun getImplLayoutId() = R.layout.live_dialog_annual_festival

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, ticket: Int) {
            // Back-press dismissal is turned off, so the back button does not close the dialog.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(AnnualFestivalDialog(activity, ticket))
                .show()
        }
    }
}
