/*
 * Loads the recommend screen's tools, banners, courses and articles through the repository and
 * publishes each result on its own LiveData. getData runs the first-page requests together,
 * publishes them, then sets the status to 200. Article results flow into a MediatorLiveData that
 * re-maps them to topic pages, while loadPage writes later pages straight into that same topic
 * stream. The raw fields are typed Any, and the accessor functions cast them to the model types
 * observers expect.
 */
package com.lanvovo.dashi.fm.main.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.dashi.fm.main.recommend.model.RecommendModel
import com.lanvovo.dashi.fm.main.recommend.model.ToolsModel
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecommendViewModel : BaseVmTempViewModel<RecommendModel>() {

    /**
     * Written by getData and refreshTools and read through toolsLiveData(), which casts it to the
     * tools page type.
     */
    val toolsLiveData = MutableLiveData<Any>()

    val bannerLiveData = MutableLiveData<Any>()

    val courseLiveData = MutableLiveData<Any>()

    val articleLiveData = MutableLiveData<Any>()

    fun getData() {
        // The handler discards any exception, so if one await throws, the values after it and the
        // 200 status are not set for that call.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {

            // All four requests run in parallel; results are published in order
            val toolsData = async { loadToolsData() }
            val bannerData = async { loadBannerData() }
            val courseData = async { loadCourseData() }
            val articleData = getArticleData(this)

            toolsLiveData.value = toolsData.await()
            bannerLiveData.value = bannerData.await()
            courseLiveData.value = courseData.await()
            // Only the article response goes through toResult, and the topics mediator picks it up
            // only if the result is still an HttpModel of an article page.
            articleLiveData.value = toResult(articleData.await())

            statusLiveData().value = 200
        }
    }

    /**
     * The recommended topics' current page (page 1: getData's articles, published after the tools result
     * that clears the list), and the FM topic playing now.
     */
    @Suppress("UNCHECKED_CAST")
    private val topics = MediatorLiveData<HttpModel<HttpListModel<TopicsModel>>>().apply {
        // The as? cast yields null for any other value, so such a value leaves the topic page
        // unchanged.
        addSource(articleLiveData) { articles ->
            (articles as? HttpModel<HttpListModel<com.lanvovo.dashi.fm.main.recommend.model.ArticleInfoModel>>)?.let { value = it.toRecommendTopics() }
        }
    }

    private val playing = MutableLiveData<TopicsModel>()

    /**
     * The cast is unchecked, so a value of another type fails only when an observer uses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun toolsLiveData() = toolsLiveData as MutableLiveData<HttpModel<HttpListModel<ToolsModel>>>

    @Suppress("UNCHECKED_CAST")
    fun bannerLiveData() = bannerLiveData as MutableLiveData<HttpModel<List<BannerModel.Banner>>>

    @Suppress("UNCHECKED_CAST")
    fun classLiveData() = courseLiveData as MutableLiveData<HttpModel<HttpListModel<CommonClassModel>>>

    fun topicsLiveData() = topics

    fun playingTopics() = playing

    /** Tools, banners, courses and articles (page 1 of the recommended topics). */
    fun loadFirstPage() {
        getData()
    }

    fun loadPage(page: Int) {
        viewModelScope.launch {
            // Replaces the topic value instead of appending, so loadPage(3) publishes only page
            // 3's topics with its pager.
            topics.value = requestData { repository.getRecommendArticles(page, 2) }.toRecommendTopics()
        }
    }

    fun refreshTools() {
        viewModelScope.launch {
            toolsLiveData.value = requestData { loadToolsData() }
        }
    }

    /** Reports a tap on recommended content (1 article, 2 FM, 3 dynamic) with its keyword. */
    fun loadTypeData(type: Int, keyword: String) {
        viewModelScope.launch {
            // runCatching drops any failure, so a failed report changes no LiveData.
            runCatching { repository.reportEventClick(type, keyword) }
        }
    }
}

/** A page of recommended articles as a page of their topics, pager kept. */
private fun HttpModel<HttpListModel<com.lanvovo.dashi.fm.main.recommend.model.ArticleInfoModel>>.toRecommendTopics(): HttpModel<HttpListModel<TopicsModel>> {
    val out = HttpListModel<TopicsModel>()
    // mapNotNull drops articles without a topicsModel, so five articles with two lacking one give
    // three topics; null data gives a null list and pager.
    out.setList(data?.list?.mapNotNull { it.topicsModel })
    out.setPager(data?.pager)
    // Code and msg are copied from the article response, so a failed response keeps its code.
    return HttpModel(code, msg, out)
}
