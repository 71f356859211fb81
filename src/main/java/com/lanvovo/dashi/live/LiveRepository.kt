package com.lanvovo.dashi.live

import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import retrofit2.http.GET
import retrofit2.http.Query

/** The live module's coroutine requests. */
interface LiveRepository {
    /** The teachers' ranking of a period ("day", "week", "month"), the list ApiUrls.RANKING_LIST serves. */
    @GET("ranking/list")
    suspend fun fetchRankingList(@Query("sort") type: String): HttpModel<HttpListModel<RankingModel>>
}
