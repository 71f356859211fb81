/*
 * Lays a tap-through guide of three full-screen images over the activity's content view. showGuide
 * stops if any of three HomeStorage flags is set, marks the guide as checked, and shows the guide
 * only when the stored step is 2. Each tap logs an event for the current page, advances the shared
 * index, and swaps the image. The third tap removes the overlay.
 */
package com.lanvovo.dashi.home

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as Tracker

/**
 * 首页新用户引导页显示
 */
class NewComerGuilder(private val activity: FragmentActivity) {

    /**
     * Zero-based index of the page on screen. It is kept between taps and picks both the event to
     * log and the next image.
     */
    private var index: Int = 0

    fun showGuide() {
        if (HomeStorage.isFirstEnterDaShi) {
            return
        }
        if (HomeStorage.isHaveShowGuide) {
            return
        }
        if (HomeStorage.isFindGuideShown) {
            return
        }
        // Runs before the step check, so it also runs when the step is not 2 and nothing is shown.
        HomeStorage.markGuideChecked()
        val guideStep = HomeStorage.getGuideStep()
        when (guideStep) {
            2 -> {
                // Added to the root content frame with MATCH_PARENT, so the image covers the
                // screen and takes the taps.
                val layout = activity.findViewById<FrameLayout>(android.R.id.content)
                val iv = ImageView(activity)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                iv.setImageResource(R.drawable.home_guide_page1)
                layout.addView(iv, params)
                // Trace: at index 0 a tap logs step1 and shows page2. At 1 it logs step2 and shows
                // page3. At 2 it logs step3, index becomes 3, and the image is removed.
                iv.onClick {
                    when(index) {
                        0 -> {
                            Tracker.onEvent("new_user_step1", "新人引导_步骤1")
                        }
                        1 -> {
                            Tracker.onEvent("new_user_step2", "新人引导_步骤2")
                        }
                        2 -> {
                            Tracker.onEvent("new_user_step3", "新人引导_步骤3")
                        }
                    }
                    // The first page uses CENTER_CROP. Pages after it are stretched with FIT_XY.
                    iv.scaleType = ImageView.ScaleType.FIT_XY
                    index += 1
                    when(index) {
                        1 ->{
                            iv.setImageResource(R.drawable.home_guide_page2)
                        }
                        2 -> {
                            iv.setImageResource(R.drawable.home_guide_page3)
                        }
                        else -> {
                            layout.removeView(iv)
                        }
                    }
                }
            }
            else -> {
                return
            }
        }
    }
}
