/*
 * Drives a countdown display in a NewPathViewBinder.ViewHolder. On each tick it lowers a counter
 * shared with its creator and writes formatted day, hour, remainder and tenth-of-second values
 * into the holder's views. It hides the day and hour rows when their value is zero. Unit sizes and
 * formats come from helper functions that take the binder.
 */
package com.lanvovo.dashi.home.recomm.item

import android.os.CountDownTimer
import android.view.View
import kotlin.jvm.internal.Ref

class PathCountdownTimer internal constructor(
    private val holder: NewPathViewBinder.ViewHolder,
    millisInFuture: Long,
    countDownInterval: Long,
    private val binder: NewPathViewBinder,
    private val ref: Ref.LongRef
) : CountDownTimer(millisInFuture, countDownInterval) {

    // Splits the remaining time into days, hours, the rest of the hour and tenths of a second
    override fun onTick(millisUntilFinished: Long) {
        // The creator holds this same Ref.LongRef, so it sees the count drop by one per tick.
        ref.element -= 1
        val milliSeconds = millisUntilFinished % 1000
        val allSeconds = (millisUntilFinished - milliSeconds) / 1000
        val day = millisUntilFinished / (getDaySeconds(binder) * 1000)
        holder.dayLayout().visibility = if (day > 0) View.VISIBLE else View.GONE
        val hour = allSeconds % getDaySeconds(binder) / getSecond(binder)
        holder.hourLayout().visibility = if (hour <= 0) View.GONE else View.VISIBLE

        val notHourTime = allSeconds % getSecond(binder)
        // For example, 1234 ms left gives milliSeconds 234 and hundredth 2, so this digit only
        // runs from 0 to 9.
        val hundredth = milliSeconds / 100
        holder.dayText().text = getTimeFormat(binder).format(day)
        holder.hourText().text = getTimeFormat(binder).format(hour)
        holder.minuteText().text = getTimeFormat(binder).format(notHourTime)
        holder.hundredthText().text = getHundredthFormat(binder).format(hundredth)
    }

    override fun onFinish() {
    }

}
