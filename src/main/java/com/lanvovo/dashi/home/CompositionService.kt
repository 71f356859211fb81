package com.lanvovo.dashi.home

import com.lanvovo.dashi.home.composition.model.CompositionCommentResult
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel
import com.lanvovo.dashi.home.composition.model.CompositionMessageModel
import com.lanvovo.dashi.home.composition.model.CompositionUserStatus
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore as LoginStorage
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Composition service
 */
interface CompositionService {

    /**
     * 获取 alloy详情
     * @param alloyPlateId 互动id
     */
    @GET("/v1/alloy/plate/detail")
    suspend fun detail(@Query("alloy_plate_id") alloyPlateId: String): HttpModel<CompositionDetailModel?>

    /**
     * 检测用户
     * @param alloyPlateId 互动id
     * @param uid 用户id
     */
    @GET("/v1/alloy/plate/check_user")
    suspend fun checkUser(@Query("alloy_plate_id") alloyPlateId: String, @Query("uid") uid: String = LoginStorage.getUserId()): HttpModel<CompositionUserStatus?>

    /**
     * 查询回复列表
     * @param alloyPlateId 互动id
     */
    @GET("/v1/alloy/plate/comment_list")
    suspend fun commentList(@Query("alloy_plate_id") alloyPlateId: String, @Query("page") page: Int): HttpModel<HttpListModel<CompositionMessageModel>?>

    /**
     * 回复记录
     */
    @GET("/v1/alloy/plate/comment_greet")
    suspend fun commentGreet(): HttpModel<HttpListModel<String>?>

    /**
     * 添加评论
     * @param alloyPlateId 互动id
     * @param msg 评论内容
     */
    @POST("/v1/alloy/plate/add_comment")
    @FormUrlEncoded
    suspend fun addComment(@Field("alloy_plate_id") alloyPlateId: String, @Field("msg") msg: String): HttpModel<CompositionCommentResult?>
}
