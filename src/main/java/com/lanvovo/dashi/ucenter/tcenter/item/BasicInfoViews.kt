package com.lanvovo.dashi.ucenter.tcenter.item

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import mmc.image.ImageLoader2

// The view helpers, voice state and tag spacing the basic-info row (BasicInfoViewBinder) uses.

/** Loads the image at url, showing error until it has loaded or when it fails. */
fun ImageView.image(url: String?, error: Int) {
    ImageLoader2.getInstance().display(context, url, this, error)
}

/** Sets the click listener of a view inside the row that holder shows. */
fun View.onClick(withHolder: RecyclerView.ViewHolder, listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun View.click(holder: RecyclerView.ViewHolder, listener: View.OnClickListener) = onClick(holder, listener)

fun ViewGroup.inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/** Whether a row's greeting voice is playing, as its play/stop taps and the player's end set it. */
interface VoicePlayer {
    fun isPlaying(): Boolean

    fun play()

    fun stop()
}

class VoicePlayerImpl(val application: Context) : VoicePlayer {

    private var playing = false

    override fun isPlaying() = playing

    override fun play() {
        playing = true
    }

    override fun stop() {
        playing = false
    }
}

/** The layout of one tag in the tag row: wrapped, with a gap after it unless static. */
class FlowItemSpace(isStatic: Boolean) : ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
    init {
        if (!isStatic) {
            val gap = (6 * Resources.getSystem().displayMetrics.density).toInt()
            rightMargin = gap
            bottomMargin = gap
        }
    }
}
