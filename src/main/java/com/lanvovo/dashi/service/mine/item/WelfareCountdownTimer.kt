/*
 * Drives the countdown display for one welfare item. Each tick splits the remaining time with the
 * binder's getters and writes the parts into the holder's texts. When the countdown ends, the
 * item's model goes to the binder's finish callback. As with any CountDownTimer, nothing runs
 * until start() is called.
 */
package com.lanvovo.dashi.service.mine.item

import android.os.CountDownTimer
import android.view.View
import com.lanvovo.dashi.service.mine.NewComerAreaModel

class WelfareCountdownTimer(
    private val holder: NewWelfareViewBinder.ViewHolder, millisInFuture: Long,
    countDownInterval: Long,
    private val binder: NewWelfareViewBinder, private val model: NewComerAreaModel
) :
    CountDownTimer(millisInFuture, countDownInterval)
{

    override fun onFinish()
    {
        // Runs once when time runs out and hands the callback the model this timer was built with.
        binder.onFinishedCallback.invoke(model)
    }

    override fun onTick(millisUntilFinished: Long)
    {
        // Values above 9 already have two digits, so a getter result of 12 shows as "12" and 7
        // shows as "07".
        val min = 9L
        // The whole countdown row is hidden once no time remains, and the texts below
        // update on every tick.
        holder.countdownLayout.visibility =
            if (millisUntilFinished <= 0) View.GONE else View.VISIBLE

        // Each unit is shown with a leading zero when it is below ten.
        with(holder)
        {
            // Each getter may run twice per tick, but both calls use the same millisUntilFinished.
            hourText.text =
                if (binder.getHours(millisUntilFinished) > min) "${binder.getHours(millisUntilFinished)}"
                else "0${binder.getHours(millisUntilFinished)}"
            minuteText.text =
                if (binder.getMinutes(millisUntilFinished) > min) "${binder.getMinutes(millisUntilFinished)}"
                else "0${binder.getMinutes(millisUntilFinished)}"
            secondText.text =
                if (binder.getSeconds(millisUntilFinished) > min) "${binder.getSeconds(millisUntilFinished)}"
                else "0${binder.getSeconds(millisUntilFinished)}"
            tenthsText.text =
                if (binder.getTenths(millisUntilFinished) > min) "${binder.getTenths(millisUntilFinished)}"
                else "0${binder.getTenths(millisUntilFinished)}"
        }
    }
}
