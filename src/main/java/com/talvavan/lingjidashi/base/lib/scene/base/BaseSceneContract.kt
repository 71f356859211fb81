package com.talvavan.lingjidashi.base.lib.scene.base

import android.view.View

/**
 * What a BaseScene subclass supplies: its layout, the binding of the inflated view, and the
 * init steps BaseScene runs (data in onCreate; view, events and once in onViewCreated).
 */
interface BaseSceneContract {
    fun getLayoutId(): Int

    fun onBindView(view: View)

    fun initOnce()

    fun initData()

    fun initEvents()

    fun openSlideTransition()
}
