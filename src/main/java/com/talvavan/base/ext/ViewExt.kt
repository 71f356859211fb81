package com.talvavan.base.ext

import android.view.View

/**
 * 隐藏控件（不占位）
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 设置点击事件
 */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/**
 * 同 [onClick]
 */
fun View.setOnClick(block: (View) -> Unit) {
    onClick(block)
}
