/*
 * Receives each countdown tick, computes the seconds still left as time minus the tick, splits
 * them into days, hours, minutes and seconds, and writes each through the binder's formatter into
 * the item's text views.
 */
package com.lanvovo.dashi.home.recomm.item

import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CountDownTickCollector(
    private val countDown: CountDownCoroutine,
    private val scope: CoroutineScope
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {

        // With time 90061 and tick 1, 90060 seconds remain: 1 day, 1 hour, 1 minute, 0 seconds.
        val day = (countDown.time - value) / (24 * 3600)
        val hour = (countDown.time - value - day * 24 * 3600) / 3600
        val minute = (countDown.time - value - day * 24 * 3600 - hour * 3600) / 60
        val seconds = countDown.time - value - day * 24 * 3600 - hour * 3600 - minute * 60

        // the day fields are only shown while at least one full day remains
        val dayScope = scope.takeIf { day > 0 }
        if (!dayScope.isNull()) {
            countDown.binding.dayText.visible()
            countDown.binding.dayStrText.visible()
        }
        if (dayScope == null) {
            countDown.binding.dayText.gone()
            countDown.binding.dayStrText.gone()
        }

        // The last tick, value equal to time, writes zero into all four fields.
        countDown.binding.dayText.text = countDown.binder.formatter.format(day)
        countDown.binding.hourText.text = countDown.binder.formatter.format(hour)
        countDown.binding.minuteText.text = countDown.binder.formatter.format(minute)
        countDown.binding.secondText.text = countDown.binder.formatter.format(seconds)

    }
}
