/*
 * A minute picker whose reduce and add buttons move the count by step; every change, including
 * setCount, is clamped to 5..60, passed to the listener and shown in the minute text. Child views
 * are looked up by id on each access.
 */
package com.lanvovo.dashi.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvovo.dashi.live.R
import com.talvavan.base.ext.dp2px

/**
 * These lookups only work once init has inflated the layout into this view.
 */
private val MinuteView.minute: TextView get() = findViewById(R.id.minute)
private val MinuteView.reduce: View get() = findViewById(R.id.reduce)
private val MinuteView.add: View get() = findViewById(R.id.add)

/**
 * 分钟控件
 */
class MinuteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var count = 20
    private var step = 5
    private var countListener: ((count: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.live_room_minute_layout, this, true)
        // Must follow the inflate, since the button lookups need the children.
        bindButtons()
    }

    fun setMinutePadding(left: Int = minute.paddingLeft, top: Int = minute.paddingTop,
                         right: Int = minute.paddingRight, bottom: Int = minute.paddingBottom) {
        minute.setPadding(left, top, right, bottom)
    }

    fun setMinuteMargins(start: Int = 5.dp2px(), end: Int = 5.dp2px()) {
        // The cast assumes the minute view's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        val params = minute.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = end
        params.marginStart = start
    }

    fun setCountListener(block: (count: Int) -> Unit) {
        this.countListener = block
    }

    fun setCount(count: Int) {
        this.count = count
        updateMinuteText()
    }

    private fun updateMinuteText() {
        // Keep the count within 5..60 minutes
        var countSafe: Int = this.count
        // For example, reduce at 5 gives 0, raised back to 5; add at 60 gives 65, lowered to 60.
        if (countSafe < 5) countSafe = 5
        if (countSafe > 60) countSafe = 60
        this.count = countSafe
        countListener?.invoke(countSafe)
        minute.text = "$count"
    }

    private fun bindButtons() {
        reduce.setOnClickListener {
            count -= step
            updateMinuteText()
        }
        add.setOnClickListener {
            count += step
            updateMinuteText()
        }
    }
}
