/*
 * Wraps three relaxation-feature endpoints as RxJava observables. Each method pairs an
 * ApiContracts URL and HTTP method with a Gson TypeToken for the expected HttpModel envelope, adds
 * any parameters, and hands them to RxRequestUtil.request. The class keeps no state apart from
 * TAG, which all three calls share.
 */
package com.lanvovo.dashi.relax.main.model

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.service.relax.RelaxReportModel
import com.talvavan.lingjidashi.base.lib.api.ApiContracts
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable

class RelaxMainRepository {

    private val TAG = "RelaxMainRepository"

    /**
     * 点评列表
     */
    fun getReportList(context: Context): Observable<HttpModel<List<RelaxReportModel>>> {
        // The anonymous TypeToken subclass keeps the full generic type, including the List element
        // type, which a plain class literal would lose to erasure.
        val type = object : TypeToken<HttpModel<List<RelaxReportModel>>>() {}.type
        val url = ApiContracts.REPORT_LIST_URL
        val method = HttpMethod.GET
        return RxRequestUtil.request(context, TAG, method, url, type)
    }

    /**
     * 根据小时获取内容
     */
    fun getMainByHour(context: Context, hour: Int): Observable<HttpModel<RelaxMainModel>> {
        val type = object : TypeToken<HttpModel<RelaxMainModel>>() {}.type
        val url = ApiContracts.MAIN_BY_HOUR_URL
        val method = HttpMethod.GET
        val params = HttpParams()
        // The hour is sent under the key "hour".
        params.put("hour", hour)
        // The headers object is empty, and only this method passes headers at all.
        val header = HttpHeaders()
        return RxRequestUtil.request(context, TAG, method, url, type, params, header)
    }

    /**
     * 获取分组详情
     */
    fun getGroupDetail(context: Context, groupId: String): Observable<HttpModel<RelaxGroupModel>> {
        val type = object : TypeToken<HttpModel<RelaxGroupModel>>() {}.type
        val url = ApiContracts.GROUP_DETAIL_URL
        // Unlike the other two calls, this one uses POST.
        val method = HttpMethod.POST
        val params = HttpParams()
        // The group id goes under the key "id", not "groupId".
        params.put("id", groupId)
        return RxRequestUtil.request(context, TAG, method, url, type, params)
    }

}
