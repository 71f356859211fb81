/*
 * Fetches a ranking list of the given type through the inherited liveRepository and publishes the
 * response in mRankingModel, which callers observe after calling getHomeLiveRankingList.
 */
package com.lanvovo.dashi.live.ranking.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanvovo.dashi.live.LiveViewModel
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class RankingViewModel : LiveViewModel() {

    val mRankingModel: MutableLiveData<HttpModel<HttpListModel<RankingModel>>> =
        MutableLiveData()

    fun getHomeLiveRankingList(type: String) {
        launch {
            // Each call overwrites the previous value.
            mRankingModel.value = liveRepository.fetchRankingList(type)
        }
    }
}
