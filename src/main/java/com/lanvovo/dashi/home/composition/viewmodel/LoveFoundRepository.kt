package com.lanvovo.dashi.home.composition.viewmodel

import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.lanvovo.dashi.home.composition.model.ShareAddressModel
import com.lanvovo.dashi.home.core.UserInviteNumModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Requests of the "love found" synastry screen: cards of people to match with (by sex), inviting
 * one to a synastry, marking one seen, the heart-beat count left, and where a result is shared to.
 */
interface LoveFoundRepository {
    @GET("/v1/matching/alloy")
    suspend fun loveFound(@Query("page") page: Int, @Query("sex") sex: Int): HttpModel<HttpListModel<LoveFoundModel>?>

    @POST("/v1/invite/alloy/plate")
    @FormUrlEncoded
    suspend fun plateInvite(@Field("invitee_uid") uid: String): HttpModel<InviteAlloyPlateModel?>

    @POST("/v1/matching/alloy/seen")
    @FormUrlEncoded
    suspend fun postHadSeeUser(@Field("uid") uid: String): HttpModel<Any?>

    @GET("/v1/user/invite/num")
    suspend fun inviteNum(): HttpModel<UserInviteNumModel?>

    @GET("/v1/share/address")
    suspend fun sharePath(): HttpModel<ShareAddressModel>
}
