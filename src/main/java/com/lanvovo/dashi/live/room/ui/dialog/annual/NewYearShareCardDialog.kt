/*
 * Shows a fixed-size dialog that displays a network image and opens a detail URL when the image is
 * pressed. setUrls loads the image and stores the URL that the touch listener reads later. A press
 * in a horizontal band of the image sends that URL to the home service's router and closes the
 * dialog.
 */
package com.lanvovo.dashi.live.room.ui.dialog.annual

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.view.BaseDialog
import mmc.image.ImageLoader2
import oms.mmc.util.AppHelper

class NewYearShareCardDialog(context: Context) : BaseDialog(context) {
    /**
     * Stays empty until setUrls runs; a press routes whatever value it holds at that moment.
     */
    private var detailUrl: String = ""
    override fun getLayoutId(): Int {
        return R.layout.live_room_newyear_share_card_dialog
    }

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setUrls(imageUrl: String, detailUrl: String): NewYearShareCardDialog {
        this.detailUrl = detailUrl
        ImageLoader2.getInstance().display(activity, imageUrl, findViewById<ImageView>(R.id.img), 0)
        return this
    }

    override fun computeSize(screenWidth: Int, screenHeight: Int): IntArray {
        // The screen width and height passed in are ignored; the size is always 375 by 667 dp.
        return intArrayOf(
            AppHelper.dpToPx(activity, 375f), AppHelper.dpToPx(activity, 667f)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(view: View) {
        findViewById<ImageView>(R.id.img).setOnTouchListener(object : View.OnTouchListener {
            // The height is divided before multiplying, so a 1000px image gives a band of 600 to
            // 800, but a 7px image gives 3 to 4.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Only a press inside the band between 3/5 and 4/5 of the image height opens the detail page
                if (event.y > (findViewById<ImageView>(R.id.img).height / 5 * 3) && event.y < (findViewById<ImageView>(
                        R.id.img
                    ).height / 5 * 4) && event.action == MotionEvent.ACTION_DOWN
                ) {
                    (NavigationHelper.navigate("/homes/main") as? HomeService)?.routerUrl(
                        detailUrl
                    )
                    // Closes the dialog only after the URL has been handed to the router.
                    dismiss()
                }
                // The event is never consumed, even when the dialog opens the link.
                return false
            }
        })
    }
}
