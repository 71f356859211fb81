/*
 * Most names here are aliases that forward to visible, gone, onClick, onSingleClick or
 * ImageLoader.loadImage. Changing one of those changes every alias that calls it.
 */
package com.talvavan.base.ext

import android.view.View
import android.widget.ImageView
import mmc.image.ImageLoader2

// View 的显示/隐藏、点击，以及用 mmc.image.ImageLoader2 加载图片。

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.showView() = visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.dismiss() = gone()

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("showViewOf")
fun showView(view: View?) {
    // A null view is ignored, here and in hideView.
    view?.visible()
}

fun hideView(view: View?) {
    view?.gone()
}

fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.click(block: (View) -> Unit) = onClick(block)

fun View.setOnClick(block: (View) -> Unit) = onClick(block)

fun View.setClickListener(block: (View) -> Unit) = onClick(block)

fun View.setClickAction(block: (View) -> Unit) = onClick(block)

fun addOnclick(view: View, block: (View) -> Unit) = view.onClick(block)

/** 两次点击相隔不足 500 毫秒时只算一次。 */
fun View.onSingleClick(block: (View) -> Unit) {
    // last is captured per onSingleClick call, so each view throttles on its own. Starting at 0
    // lets the first click always pass.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Clicks inside the window are dropped, not delayed: clicks at 1000, 1300 and 1600 ms run
        // block at 1000 and 1600 only.
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}

fun View.setOnSafeClick(block: (View) -> Unit) = onSingleClick(block)

fun View.setSafeClick(block: (View) -> Unit) = onSingleClick(block)

fun View.throttleClicks(block: (View) -> Unit) = onSingleClick(block)

fun String?.loadImage(view: ImageView) = ImageLoader.loadImage(this, view)

@JvmName("loadImageOf")
fun loadImage(url: String?, view: ImageView) = ImageLoader.loadImage(url, view)

fun String?.loadAvatar(view: ImageView) {
    ImageLoader2.getInstance().displayAvatar(view.context, this, view, -1)
}

fun loadCircleImage(url: String?, view: ImageView, placeholder: Int) {
    ImageLoader2.getInstance().displayCircleImage(view.context, url, view, placeholder)
}

/**
 * The capitalised name matches the ImageLoader object; the suppression only silences the naming
 * lint.
 */
@Suppress("FunctionName")
fun String?.ImageLoader(view: ImageView) = ImageLoader.loadImage(this, view)

object ImageLoader {
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        ImageLoader2.getInstance().display(view.context, url, view, 0)
    }
}

fun android.content.Context.getResString(@androidx.annotation.StringRes id: Int): String = getString(id)

fun android.widget.TextView.setDrawableLeft(drawable: android.graphics.drawable.Drawable?) {
    // Sets the other three compound drawables to null and sizes the drawable by its intrinsic
    // bounds.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/** Not shown: no view, or one that is not VISIBLE. */
val View?.isHidden: Boolean
    get() = this == null || visibility != View.VISIBLE
