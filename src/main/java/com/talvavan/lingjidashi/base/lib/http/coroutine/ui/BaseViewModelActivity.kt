package com.talvavan.lingjidashi.base.lib.http.coroutine.ui

import android.os.Bundle
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel

abstract class BaseViewModelActivity<VM : BaseViewModel> : BaseLingJiActivity() {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so the view model exists when the base activity sets up its views
        viewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs before super.onCreate, so implementations must not rely on views or state the base
     * activity sets up there.
     */
    abstract fun createViewModel(): VM
}
