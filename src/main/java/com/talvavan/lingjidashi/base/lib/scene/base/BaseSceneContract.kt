package com.talvavan.lingjidashi.base.lib.scene.base

import android.view.View

/**
 * What a BaseScene subclass supplies: its layout, the binding of the inflated view, and the
 * init steps BaseScene runs in onCreate (data, view, events, once).
 */
interface BaseSceneContract {
    fun getLayoutId(): Int

    fun onBindView(view: View)

    fun initOnce()

    fun initData()

    fun initEvents()

    fun openSlideTransition()
}
