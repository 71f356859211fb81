package com.lanvovo.dashi.live

import androidx.lifecycle.viewModelScope
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.launchBlock
import kotlinx.coroutines.launch

/**
 * Base of the live module's coroutine view models: the live requests (liveRepository) and a launch in the view
 * model's scope.
 */
open class LiveViewModel : BaseViewModel() {

    protected val liveRepository: LiveRepository = createService(LiveRepository::class.java)

    /** Runs a request in the view model's scope; mFinally marks its end. */
    protected fun launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        viewModelScope.launch { launchBlock(this@LiveViewModel, block) }
    }
}
