package com.talvavan.base.ext

import android.view.View

/**
 * Runs block when the view is clicked.
 */
fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}
