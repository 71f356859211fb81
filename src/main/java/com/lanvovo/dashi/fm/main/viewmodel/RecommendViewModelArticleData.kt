/*
 * Starts the recommended-article request in the caller's scope and returns its Deferred, letting
 * the caller await it later.
 */
package com.lanvovo.dashi.fm.main.viewmodel

import com.lanvovo.dashi.fm.main.recommend.model.ArticleInfoModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @desc 获取文章数据
 *
 */
fun RecommendViewModel.getArticleData(scope: CoroutineScope): Deferred<HttpModel<HttpListModel<ArticleInfoModel>>?> {
    return scope.async {
        // Arguments 1 and 2 are fixed here; the result may be null.
        repository.getRecommendArticles(1, 2)
    }
}
