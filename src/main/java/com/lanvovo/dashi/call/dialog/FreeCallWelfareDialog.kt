/*
 * Shows a centered popup offering to keep a call going, with the remaining free minutes
 * highlighted in red. Analytics events are logged when it opens and on each button. Outside taps
 * don't close it, so the user must choose: disconnect runs disconnectBlock and then dismisses,
 * while continue only dismisses.
 */
package com.lanvovo.dashi.call.dialog

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.call.R
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as StatisticsUtil
import com.talvavan.lingjidashi.base.lib.utils.SpanStringBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView

/**
 *用途:免费通话挽留弹窗
 */
class FreeCallWelfareDialog(
    activity: FragmentActivity,
    private val leftFreeCallMinutes: Int,
    private val disconnectBlock: () -> Unit
) : CenterPopupView(activity) {

    companion object {

        /**
         * Lets Java callers invoke FreeCallWelfareDialog.show without going through Companion.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            leftFreeCallMinutes: Int,
            disconnectBlock: () -> Unit
        ) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(FreeCallWelfareDialog(activity, leftFreeCallMinutes, disconnectBlock))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.call_dailog_free_call_welfare
    }

    override fun onCreate() {
        super.onCreate()
        StatisticsUtil.onEvent("call_stay_windows", "通话_挽留弹窗")
        val retainText = resources.getString(R.string.call_free_call_welfare_retain_txt, leftFreeCallMinutes)
        val unitText = resources.getString(R.string.call_minutes_unit, leftFreeCallMinutes)

        val spanText = SpanStringBuilder(retainText)
        // Colors from index 3 to unitText.length + 3, which relies on the formatted unit text
        // starting at offset 3 of retainText. For example, a 5-character unit text colors indices
        // 3 to 8.
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#ff0000")), 3, unitText.length + 3)

        findViewById<TextView>(R.id.tv_content).text = spanText
        findViewById<BLTextView>(R.id.tv_disconnect_call).setOnClick {
            StatisticsUtil.onEvent("call_stay_windows_close", "通话_挽留弹窗_断开通话")
            // The callback runs before the popup is dismissed.
            disconnectBlock.invoke()
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_continue_call).setOnClick {
            StatisticsUtil.onEvent("call_stay_windows_go", "通话_挽留弹窗_继续接听")
            dismiss()
        }
    }
}
