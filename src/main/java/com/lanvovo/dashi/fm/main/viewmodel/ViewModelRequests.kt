package com.lanvovo.dashi.fm.main.viewmodel

import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.fm.main.topic.model.ArticleModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/** The view model's request service of type T (RetrofitFactory). */
inline fun <reified T> BaseViewModel.repositoryOf(): T = createService(T::class.java)

/**
 * Runs one request; a failed one (no answer, an HTTP error) goes to mError and gives an empty
 * HttpModel, so the page shows its error state instead of crashing.
 */
suspend fun <T> BaseViewModel.requestData(block: suspend () -> HttpModel<T>): HttpModel<T> {
    return try {
        block()
    } catch (e: Exception) {
        mError.value = e
        HttpModel(e.message ?: "")
    }
}

/** A page of articles as a page of topics (ArticleModel.toTopicModel), pager kept. */
fun HttpModel<HttpListModel<ArticleModel>?>.toTopics(): HttpModel<HttpListModel<TopicsModel>> {
    val out = HttpListModel<TopicsModel>()
    out.setList(data?.list?.map { it.toTopicModel() })
    out.setPager(data?.pager)
    return HttpModel(code, msg, out)
}
