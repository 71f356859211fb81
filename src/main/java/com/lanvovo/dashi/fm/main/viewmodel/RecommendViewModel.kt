package com.lanvovo.dashi.fm.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecommendViewModel : BaseVmTempViewModel<RecommendModel>() {

    val toolsLiveData = MutableLiveData<Any>()

    val bannerLiveData = MutableLiveData<Any>()

    val courseLiveData = MutableLiveData<Any>()

    val articleLiveData = MutableLiveData<Any>()

    fun getData() {
        viewModelScope.launch {

            // All four requests run in parallel; results are published in order
            val toolsData = async { model.loadToolsData() }
            val bannerData = async { model.loadBannerData() }
            val courseData = async { model.loadCourseData() }
            val articleData = async { model.loadArticleData() }

            // Each value is published only after its own await and the ones before it, so a slow
            // tools request also holds back the banner, course and article updates.
            toolsLiveData.value = toolsData.await()
            bannerLiveData.value = bannerData.await()
            courseLiveData.value = courseData.await()
            articleLiveData.value = toResult(articleData.await())

            // Reached only when all four loads succeed; a failure in any one cancels the rest and
            // skips this status.
            statusLiveData().value = 200
        }
    }
}
