package com.lanvovo.dashi.home.recomm.item

import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.home.R
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import java.text.DecimalFormat

/**
 * The new-user path card's countdown as its timer ([PathCountdownTimer]) reads it: the units it
 * splits the remaining time into and the formats of the parts.
 */
class NewPathViewBinder {
    /** Seconds in a day. */
    val daySeconds = 24 * 3600L

    /** Seconds in an hour. */
    val second = 3600L

    val timeFormat = DecimalFormat("00")
    val hundredthFormat = DecimalFormat("0")

    class ViewHolder(itemView: View) : RViewHolder(itemView) {
        fun dayLayout(): View = itemView.findViewById(R.id.home_path_day_layout)
        fun hourLayout(): View = itemView.findViewById(R.id.home_path_hour_layout)
        fun dayText(): TextView = itemView.findViewById(R.id.home_path_day)
        fun hourText(): TextView = itemView.findViewById(R.id.home_path_hour)
        fun minuteText(): TextView = itemView.findViewById(R.id.home_path_minute)
        fun hundredthText(): TextView = itemView.findViewById(R.id.home_path_hundredth)
    }
}

internal fun getDaySeconds(binder: NewPathViewBinder) = binder.daySeconds
internal fun getSecond(binder: NewPathViewBinder) = binder.second
internal fun getTimeFormat(binder: NewPathViewBinder) = binder.timeFormat
internal fun getHundredthFormat(binder: NewPathViewBinder) = binder.hundredthFormat
