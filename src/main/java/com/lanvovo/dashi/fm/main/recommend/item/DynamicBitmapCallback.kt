/*
 * Shows a loaded bitmap as the background of a text view when an image load succeeds; a failed
 * load leaves the view as it was.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import mmc.image.ImageLoadCallback

class DynamicBitmapCallback internal constructor(
    private val view: TextView,
    private val holder: RecommendDynamicViewBinder.ViewHolder,
    private val builder: StringBuilder,
    private val binder: RecommendDynamicViewBinder,
    private val model: TopicsModel,
    private val activity: FragmentActivity
) : ImageLoadCallback {
    override fun onBitmap(bitmap: Bitmap) {
        // The bitmap is wrapped with the activity's resources so the drawable takes the screen's
        // density.
        this.view.background = BitmapDrawable(this.activity.resources, bitmap)
    }

    override fun onLoadFailed() {
    }
}
