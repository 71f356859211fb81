/*
 * Fetches album info for a type and id through the inherited API service inside launch, and posts
 * the HttpModel result to one LiveData.
 */
package com.lanvovo.dashi.fm.program

import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.fm.AlbumInfoRepository
import com.lanvovo.dashi.fm.FMViewModel
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class ProgramViewModel : FMViewModel() {

    private val mAlbumInfo = MutableLiveData<HttpModel<AlbumInfoModel?>>()
    /**
     * Returns the mutable holder itself; each loadAlbumInfo call overwrites its value, so
     * observers see only the latest result.
     */
    fun getAlbumInfo() = mAlbumInfo

    fun loadAlbumInfo(type: String, id: String) {
        launch {
            // fmApiService is typed as AlbumInfoRepository, so only that type's getAlbumInfo is
            // used here.
            val repository: AlbumInfoRepository = fmApiService
            mAlbumInfo.value = repository.getAlbumInfo(type, id)
        }
    }
}
