/*
 * Gives view models an application-backed base that can also observe a lifecycle. It resolves
 * strings and drawables from the application's resources, so subclasses need no Context of their
 * own.
 */
package com.talvavan.lingjidashi.base.lib.scene.base

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Description:
 * ViewModel
 * 基类
 */
open class BaseViewModel : AndroidViewModel, DefaultLifecycleObserver {
    private var mApplication: Application

    constructor(application: Application) : super(application) {
        mApplication = application
    }

    fun getString(resId: Int): String {
        return mApplication.resources.getString(resId)
    }

    fun getDrawable(resId: Int): Drawable {
        return mApplication.resources.getDrawable(resId)
    }
}
