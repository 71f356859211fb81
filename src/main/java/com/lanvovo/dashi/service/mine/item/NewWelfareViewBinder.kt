/*
 * Converts remaining milliseconds into the hour, minute, second and tenth units of the newcomer
 * welfare countdown, whose views the holder carries.
 */
package com.lanvovo.dashi.service.mine.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.service.mine.NewComerAreaModel

/**
 * 新人福利卡片: splits the remaining welfare time into the countdown units and reports the model
 * back when the countdown ends.
 */
class NewWelfareViewBinder(val onFinishedCallback: (NewComerAreaModel) -> Unit)
{
    /**
     * Whole hours, not wrapped at 24: 90,000,000 ms gives 25.
     */
    fun getHours(millis: Long): Long = millis / (60 * 60 * 1000)

    /**
     * Minutes within the hour: 5,025,340 ms is 83 whole minutes, which this shows as 23.
     */
    fun getMinutes(millis: Long): Long = millis / (60 * 1000) % 60

    fun getSeconds(millis: Long): Long = millis / 1000 % 60

    /**
     * Tenths of the current second: 5,025,340 ms leaves 340 ms, so 3.
     */
    fun getTenths(millis: Long): Long = millis % 1000 / 100

    class ViewHolder(
        itemView: View,
        val backgroundGroup: View,
        val countdownLayout: View,
        val hourText: TextView,
        val minuteText: TextView,
        val secondText: TextView,
        val tenthsText: TextView
    ) : RecyclerView.ViewHolder(itemView)
    {
        val context: Context
            get() = itemView.context
    }
}
