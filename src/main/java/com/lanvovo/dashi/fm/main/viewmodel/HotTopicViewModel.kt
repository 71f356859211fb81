/*
 * Loads tag categories and paged topic lists through the album repository on the view-model scope,
 * and publishes the results to LiveData for the page to observe. getData fills the tag list and
 * raises an empty signal when nothing came back. loadTopics works out which page to fetch from the
 * number of items the adapter already holds.
 */
package com.lanvovo.dashi.fm.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.dashi.fm.AlbumInfoRepository
import com.lanvovo.dashi.fm.main.topic.model.CategoryTitleTagModel
import com.talvavan.base.ext.isEmpty
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import kotlinx.coroutines.launch

class HotTopicViewModel : BaseViewModel() {
    private val repository = repositoryOf<AlbumInfoRepository>()
    val tagListLiveData = MutableLiveData<List<CategoryTitleTagModel.Category>>()
    val emptyLiveData by lazy {
        MutableLiveData<Any>()
    }

    fun getData() {
        viewModelScope.launch {
            val userTags = requestData { repository.getUserTags(type = "all") }
            // A non-null list is published even when it is empty, so observers may get an empty
            // list and the empty signal together.
            userTags.data?.list?.apply {
                tagListLiveData.value = this
            }
            // Posting null still changes the value, so observers are notified.
            if (userTags.data.isEmpty() || userTags.data?.list.isNullOrEmpty()) { //无数据
                emptyLiveData.value = null
            }
        }
    }


    /** The topics of the category the page shows (HotContentRvFragment). */
    val topicsLiveData = MutableLiveData<HttpModel<HttpListModel<TopicsModel>>>()

    /** Loads the next page of the category's articles (page 1 while the list is empty) as topics. */
    fun loadTopics(id: String, adapter: RAdapter) {
        // Integer division picks the page: 0 items gives page 1 and 40 items gives page 3.
        val page = adapter.itemCount / PAGE_SIZE + 1
        viewModelScope.launch {
            val articles = requestData { repository.getTagArticles(id, page) }
            topicsLiveData.value = articles.toTopics()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
