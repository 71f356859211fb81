/*
 * Takes an image loader result and, on success, sets the bitmap as the background of the holder's
 * backgroundGroup view.
 */
package com.lanvovo.dashi.service.mine.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import mmc.image.ImageCallback

/**
 * Uses the loaded bitmap as the holder's background.
 */
class BackgroundCallback(private val holder: NewWelfareViewBinder.ViewHolder) :
    ImageCallback
{

    override fun onSuccess(bitmap: Bitmap?)
    {
        // A null bitmap leaves the current background unchanged.
        bitmap?.apply()
        {
            holder.backgroundGroup.background = BitmapDrawable(holder.context.resources, this)
        }
    }

    // A failed load is ignored, so the previous background stays.
    override fun onFailed()
    {
    }
}
