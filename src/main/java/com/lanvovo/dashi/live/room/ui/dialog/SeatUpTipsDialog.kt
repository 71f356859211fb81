/*
 * A seat-up prompt dialog that shows a title, optional tip text, a price and a bottom button that
 * calls onRecharge, with a close icon that dismisses it. The setters return the dialog for
 * chaining and write straight into views looked up by id, so those views must exist when they are
 * called. onBindView wires the clicks and fills the tip rows from a string array resource.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.click
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class SeatUpTipsDialog(context: Context, lifecycleOwner: LifecycleOwner,
                       val onRecharge: () -> Unit) : BaseDialog(context, lifecycleOwner) {

    private var mDismissListener: (() -> Unit)? = null

    /**
     * Tip i goes into the second child of row i under ll_tips, so each row must be a LinearLayout
     * with a TextView at index 1. The array cannot have more entries than rows, or the cast fails.
     */
    private fun setTipList(tips: Array<String>) {
        val size = tips.size
        for (position in 0 until size) {
            val childAt = findViewById<LinearLayout>(R.id.ll_tips).getChildAt(position) as LinearLayout

            val textView = childAt.getChildAt(1) as TextView
            textView.text = tips[position]
        }
    }

    override fun getLayoutId() = R.layout.live_room_dialog_seatup_tips_dialog

    fun setTitle(title: String):SeatUpTipsDialog = apply {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * tv_tips becomes visible only through this call.
     */
    fun showTips(tips: String):SeatUpTipsDialog = apply {
        findViewById<TextView>(R.id.tv_tips).run {
            visibility = View.VISIBLE
            text = tips
        }
    }

    fun setPrice(price: String):SeatUpTipsDialog = apply {
        findViewById<TextView>(R.id.money).text = price
    }

    fun setDismissListener(block: (() -> Unit)) :SeatUpTipsDialog= apply {
        mDismissListener = block
    }

    fun setBottomTitle(title: String):SeatUpTipsDialog = apply {
        findViewById<TextView>(R.id.tv_bottom).text = title
    }

    /**
     * The listener runs after the base dismissal, whether the close icon or other code triggers
     * it.
     */
    override fun dismiss() {
        super.dismiss()
        mDismissListener?.invoke()
    }

    override fun onBindView(view: View) {
        findViewById<TextView>(R.id.tv_bottom).click {
            onRecharge.invoke()
        }

        findViewById<ImageView>(R.id.iv_close).click {
            dismiss()
        }

        setTipList(context.resources.getStringArray(R.array.live_room_recharge_tip))
    }

    /**
     * The width is 80% of the screen, so 1080 gives 864. The height -2 matches WRAP_CONTENT.
     */
    override fun computeSize(screenWidth: Int, screenHeight: Int)= intArrayOf((screenWidth * 0.8).toInt(), -2)
}
