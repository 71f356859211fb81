/*
 * Shows the result of a red-pack draw in a wrap-content dialog. onBindView wires the confirm
 * button, and bindResultModel fills the title and amount from a NewYearResultModel. It returns the
 * dialog so calls can be chained. A coin value of zero or below switches to a smaller layout with
 * the amount hidden. The title and count text then get a gold vertical gradient once the views
 * have been laid out.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gcssloop.widget.RCImageView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.NewYearResultModel
import com.talvavan.base.ext.getResString
import com.talvavan.base.ext.throttleClicks
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

/**
 * block runs when confirm is tapped, before the dialog is dismissed.
 */
class RedPackResultDialog(
    context: Context,
    val block: () -> Unit
) : BaseDialog(context) {

    private var successful = false

    override fun computeSize(screenWidth: Int, screenHeight: Int) = intArrayOf(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    override fun getLayoutId() = R.layout.live_room_red_pack_dialog

    override fun onBindView(view: View) {
        val confirm = findViewById<ImageView>(R.id.confirm)
        // throttleClicks guards against rapid repeat taps running block more than once.
        confirm.throttleClicks {
            block()
            dismiss()
        }
    }

    fun bindResultModel(model: NewYearResultModel): RedPackResultDialog {
        val activity = getActivity() as Activity
        // coin is a string parsed as a double, so "0" or "-5" take this branch, while a
        // non-numeric string throws NumberFormatException.
        if (model.coin.toDouble() <= 0) {
            val gain = findViewById<TextView>(R.id.gain)
            gain.text = activity.getResString(R.string.live_room_slowly)
            findViewById<TextView>(R.id.gain).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            findViewById<TextView>(R.id.wallet).text = activity.getResString(R.string.live_room_follow_tea_next)
            findViewById<TextView>(R.id.wallet).setPadding(
                0,
                DensityUtils.dp2px(activity, 15F),
                0,
                0
            )
            // count is hidden here but still gets its text below, so that text is set but not
            // shown.
            findViewById<TextView>(R.id.count).visibility = View.GONE
            findViewById<TextView>(R.id.coin).visibility = View.GONE
            findViewById<RCImageView>(R.id.bg).setImageResource(R.drawable.live_room_annual_rea_pack_small_bg)
        }
        // This runs for both outcomes and puts the teacher nickname into the formatted title.
        findViewById<TextView>(R.id.title).text = context.getString(
            R.string.live_room_newyear_to_you, model.teacherNickname
        )
        findViewById<TextView>(R.id.count).text = model.coin
        applyGradient(findViewById<TextView>(R.id.title))
        applyGradient(findViewById<TextView>(R.id.count))
        return this
    }


    private fun applyGradient(view: TextView) {
        // Shader needs the laid-out size, so apply it after layout
        view.post(GradientRunnable(view))
    }

    private class GradientRunnable(private val view: TextView) : Runnable {

        override fun run() {
            val textPaint = view.paint

            val colors = intArrayOf(
                Color.parseColor("#F6D8AB"),
                Color.parseColor("#F8AF62")
            )
            val positions = floatArrayOf(0.5f, 1.0f)

            // The gradient runs top to bottom, since x stays fixed at the width. With stops 0.5
            // and 1.0 and CLAMP, a 40px tall view shows the first colour solid over rows 0–20 and
            // blends into the second over rows 20–40.
            val textShader = LinearGradient(
                view.width.toFloat(), 0f, view.width.toFloat(), view.height.toFloat(),
                colors, positions, Shader.TileMode.CLAMP
            )
            textPaint.shader = textShader

            // The new shader only shows after a redraw, which invalidate requests.
            view.invalidate()
        }

    }

}
