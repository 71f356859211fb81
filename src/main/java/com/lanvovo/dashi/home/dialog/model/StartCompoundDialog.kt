/*
 * Shows a centered XPopup dialog that logs an event when it opens; tapping its background view
 * logs a second event, runs the caller's callback and closes the dialog.
 */
package com.lanvovo.dashi.home.dialog.model

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.common.EventTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * :发起合盘
 */
class StartCompoundDialog(val activity: FragmentActivity, val block: () -> Unit) :
    CenterPopupView(activity) {

    companion object {
        /**
         * Wraps a new instance in an XPopup builder, so each call creates and shows a separate
         * dialog.
         */
        fun show(activity: FragmentActivity, block: () -> Unit) {
            XPopup.Builder(activity)
                .asCustom(StartCompoundDialog(activity, block))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.trackEvent(
            "synastry_time_less_windows_popup",
            "合盘_匹配次数不足弹窗_弹出"
        )
        findViewById<View>(R.id.start_compound_bg).onClick {
            EventTracker.trackEvent(
                "synastry_time_less_windows_invite",
                "合盘_匹配次数不足弹窗_发起合盘"
            )
            // The callback runs before dismiss, while the dialog is still showing.
            block()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        // This layout must contain the start_compound_bg view that onCreate looks up.
        return R.layout.home_dialog_start_compound
    }
}
