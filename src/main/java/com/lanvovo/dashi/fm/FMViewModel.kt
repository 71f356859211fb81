package com.lanvovo.dashi.fm

import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel

/**
 * Open so subclasses share mFmApiService, built once per view model instance.
 */
open class FMViewModel: BaseViewModel() {

    /**FM相关请求类*/
    protected val mFmApiService = createService(AlbumInfoRepository::class.java)

}
