/*
 * A dialog for an annual-ticket invite: bindData wires the close and invite buttons, picks the
 * invite label, writes the needed-count line with the count in orange while waiting, and fills the
 * progress bar and popularity text. showRemainTime writes to the same remain_count view, so
 * whichever of it and a waiting bindData runs last sets that text.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar
import com.lanvovo.dashi.livestream.model.IMAnnualModel
import com.talvavan.base.ext.setOnClick
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

/**
 * 年票提示
 */
class AnnualTicketNoticeDialog(context: Context, private val block: () -> Unit) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.live_room_annual_ticket_nitice_dialog

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(view: View) {
        setCanceledOnTouchOutside(true)
    }

    override fun computeSize(screenWidth: Int, screenHeight: Int): IntArray = intArrayOf(-2, -2)

    fun showRemainTime(remainTime: Int) {
        val remainCountView = findViewById<TextView>(R.id.remain_count)
        remainCountView.text = context.getString(R.string.live_annual_need_start_after,remainTime.toString())
    }

    fun bindData(annual: IMAnnualModel) {

        findViewById<ImageView>(R.id.close).setOnClick {
            dismiss()
        }
        // The invite button only runs the constructor's block; it does not dismiss the dialog.
        findViewById<TextView>(R.id.invite).setOnClick {
            block.invoke()
        }

        findViewById<TextView>(R.id.invite).text = context.getString(if (annual.isInvite) {
            R.string.live_annual_invite_continue
        } else {
            R.string.live_annual_invite_noe
        })

        if (annual.isWait) {
            val spanTextBuilder = SpanTextBuilder()
            // The formatted text is split around the count so the count can be added back with a
            // color span; for example, a count of 3 in "invite 3 more" gives "invite " and "
            // more".
            val strings = context.getString(R.string.live_annual_need_invite, annual.needCount.toString())
                    .split(annual.needCount.toString())
            spanTextBuilder.append(strings[0])
            spanTextBuilder.appendWithSpan(annual.needCount.toString(),
                            ForegroundColorSpan(context.resources.getColor(R.color.base_orange)))
            spanTextBuilder.append(strings[1])
            findViewById<TextView>(R.id.remain_count).text = spanTextBuilder
        }

        // Progress and popularity are set on every bind, whatever isWait holds.
        findViewById<RedPacketProgressBar>(R.id.progress).setProgress(annual.progress)
        findViewById<TextView>(R.id.hot_value).text = context.getString(R.string.live_annual_invite_people, annual.livePopularity.toString())
    }

}
