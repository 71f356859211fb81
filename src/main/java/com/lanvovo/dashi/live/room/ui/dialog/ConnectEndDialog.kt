/*
 * Builds the dialog shown when a paid live-room connection ends, summarizing how long it lasted
 * and what it cost. showConnectEnd fills the views from an IMPaidConnectModel and returns the
 * dialog so calls can be chained. Tapping the bottom button closes the dialog and then runs the
 * block passed to the constructor.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.common.price.display.PriceTextHelper
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

/**
 * desc: 连线结束弹窗
 */

class ConnectEndDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val block: () -> Unit
) : BaseDialog(context, lifecycleOwner) {

    override fun getLayoutId(): Int {
        return R.layout.live_room_connect_end_dialog
    }

    fun showConnectEnd(imPaidConnectModel: IMPaidConnectModel): ConnectEndDialog {
        // By default vTime shows the clock-formatted duration and vConsume shows the price; the
        // nickname branch below may overwrite both.
        findViewById<TextView>(R.id.vTime).text = context.getString(
            R.string.live_room_connect_time,
            TimeFormatter.formatClock(imPaidConnectModel.connectTime)
        )
        PriceTextHelper.showPrice(
            context,
            imPaidConnectModel.consumeMoney,
            findViewById<TextView>(R.id.vConsume)
        )
        // When a nickname is present, duration and cost merge into one highlighted sentence in
        // vTime, replacing the two separate rows.
        if (!TextUtils.isEmpty(imPaidConnectModel.nickname)) {
            val sb = SpanTextBuilder()
            // Integer division keeps only whole units of 60 (150 becomes "2"), so the remainder is
            // dropped.
            val spanTime = (imPaidConnectModel.connectTime / 60).toString()
            sb.append(
                context.getString(
                    R.string.live_room_connect_end_with_name,
                    imPaidConnectModel.nickname
                )
            )
            sb.appendSpan(
                spanTime,
                ForegroundColorSpan(context.resources.getColor(R.color.base_color_ffa719))
            )
            sb.append(context.getString(R.string.live_room_minute))
            // The raw consumeMoney string is shown here, not the PriceTextHelper formatting used
            // above.
            val spanMoney = imPaidConnectModel.consumeMoney
            sb.appendSpan(
                spanMoney,
                ForegroundColorSpan(context.resources.getColor(R.color.base_color_ffa719))
            )
            sb.append(context.getString(R.string.live_room_connect_end_cost_yb))
            findViewById<TextView>(R.id.vTime).text = sb
            findViewById<TextView>(R.id.vTime).setTextColor(context.resources.getColor(R.color.base_txt_color_normal_second))
            findViewById<TextView>(R.id.vTime).textSize = 16f
            // The consume row is hidden because the sentence already states the cost.
            findViewById<LinearLayout>(R.id.llConsume).visibility = View.GONE
        }
        return this
    }

    override fun onBindView(view: View) {
        findViewById<TextView>(R.id.tvBottom).onClick {
            // Dismissing before running block means the callback runs after the dialog has been
            // closed.
            dismiss()
            block()
        }
    }

    // 80% of the screen width, height wraps its content
    override fun computeSize(screenWidth: Int, screenHeight: Int): IntArray {
        val size = intArrayOf(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val widthRatio = 0.8
        // A 1080-pixel-wide screen gives a width of 864.
        size[0] = (size[0] * widthRatio).toInt()
        return size
    }
}
