package com.lanvovo.dashi.live

import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.lanvovo.dashi.service.live.RankingModel
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The live module's coroutine requests. */
interface LiveRepository {
    /** The teachers' ranking of a period ("day", "week", "month"), the list ApiUrls.RANKING_LIST serves. */
    @GET("ranking/list")
    suspend fun fetchRankingList(@Query("sort") type: String): HttpModel<HttpListModel<RankingModel>>

    /** The masters live now whom a host can invite to a PK (PKTeacherListFragment), a page at a time. */
    @GET("live/pk/teacher/list")
    suspend fun fetchPkTeacherList(@Query("page") page: Int): HttpModel<HttpListModel<PKTeacherModel>>

    /** Invites the master's live (its id) to a PK. */
    @FormUrlEncoded
    @POST("live/pk/invite")
    suspend fun sendPkInvitation(@Field("id") id: String): HttpModel<BaseEmptyModel>
}
