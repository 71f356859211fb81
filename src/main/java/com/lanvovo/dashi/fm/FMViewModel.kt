package com.lanvovo.dashi.fm

import androidx.lifecycle.viewModelScope
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.launchBlock
import kotlinx.coroutines.launch

/**
 * Open so subclasses share mFmApiService, built once per view model instance.
 */
open class FMViewModel: BaseViewModel() {

    /**FM相关请求类*/
    protected val mFmApiService = createService(AlbumInfoRepository::class.java)


    /** FM相关请求类 (the name the view models read it by) */
    protected val fmApiService: AlbumInfoRepository
        get() = mFmApiService

    /** Runs a request in the view model's scope; mFinally marks its end. */
    protected fun launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        viewModelScope.launch { launchBlock(this@FMViewModel, block) }
    }
}
