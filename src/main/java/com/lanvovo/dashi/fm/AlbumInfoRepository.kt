/*
 * Declares Retrofit endpoints for recommended banners, tools, courses and tagged articles, album
 * details, user tags and a click report. Each call is a suspend function, so it must run inside a
 * coroutine, and every response comes wrapped in HttpModel, with paged lists nested in
 * HttpListModel.
 */
package com.lanvovo.dashi.fm

import com.lanvovo.dashi.fm.live.model.AlbumInfoModel
import com.lanvovo.dashi.fm.main.recommend.model.ArticleInfoModel
import com.lanvovo.dashi.fm.main.recommend.model.ToolsModel
import com.lanvovo.dashi.fm.main.topic.model.ArticleModel
import com.lanvovo.dashi.fm.main.topic.model.CategoryTitleTagModel
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AlbumInfoRepository {
    @GET("/v1/home/common/adv_resourse")
    suspend fun getRecommendAdv(@Query("class") type: String="41"): HttpModel<List<BannerModel.Banner>>

    @GET("/v1/common/tools")
    suspend fun getTools(@Query("v") v: Int): HttpModel<HttpListModel<ToolsModel>>

    @GET("/v1/community/course/recommend")
    suspend fun getCourseList(@Query("flag") flag: String = "rec_index", @Query("size") size: Int = 5): HttpModel<HttpListModel<CommonClassModel>>

    @GET("/v1/content/tags/recommend/list")
    suspend fun getRecommendArticles(@Query("page") page:Int,@Query("v") v:Int): HttpModel<HttpListModel<ArticleInfoModel>>

    /**
     * FormUrlEncoded is needed because Retrofit only accepts Field parameters on form-encoded
     * requests, so both values travel in the POST body.
     */
    @POST("/v1/content/tags/recommend/event_click")
    @FormUrlEncoded
    suspend fun reportEventClick(@Field("content_type") contentType:Int,@Field("content_id") contentId:String):HttpModel<*>

    @GET("/v1/fm/album/info")
    suspend fun getAlbumInfo(@Query("type") type: String,@Query("id") id: String) : HttpModel<AlbumInfoModel?>

    @GET("/v1/content/tags/list")
    suspend fun getTagArticleInfos(@Query("id") id: String,@Query("page") page:Int):HttpModel<HttpListModel<ArticleInfoModel>?>

    @GET("/v1/content/tags/list")
    suspend fun getAllTags()

    @GET("/v1/content/tags/article/list")
    suspend fun getTagArticles(@Query("id") id: String, @Query("page") page: Int):HttpModel<HttpListModel<ArticleModel>?>

    @GET("/v1/content/user/tags")
    suspend fun getUserTags(@Query("type") type: String): HttpModel<HttpListModel<CategoryTitleTagModel.Category>?>

    @GET("/v1/alloy/plate/empty_notification")
    suspend fun getEmptyNotification(): HttpModel<*>
}
