/*
 * Shows a centered popup asking the user to turn on notifications from the teacher. The show
 * helper builds the popup through XPopup, and the two click listeners set in Www each log an
 * analytics event and then dismiss it.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talvavan.lingjidashi.base.R
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyCache
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 老师通知权限开启弹窗
 */
class TeacherNotificationPermissionDialog(val activity: FragmentActivity) : CenterPopupView(activity) {

    override fun Www() {
        super.Www()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            StatisticsHelper.onEvent("homepage_message_notification_close", "首页-打开消息通知-关闭")
            dismiss()
        }

        // Unlike the close button, this button also marks the prompt as opened in NotifyCache
        // before dismissing.
        findViewById<TextView>(R.id.tv_to_open).setOnClickListener {
            StatisticsHelper.onEvent("HOMEPAGE_MESSAGE_NOTIFICATION_OPEN", "首页-打开消息通知-前往开启")
            NotifyCache.getInstance().markOpened()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_teacher_notification_permission
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) {
            // Back-press dismissal is turned off, so the back key cannot close this popup.
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .asCustom(TeacherNotificationPermissionDialog(activity))
                .show()
        }
    }
}
