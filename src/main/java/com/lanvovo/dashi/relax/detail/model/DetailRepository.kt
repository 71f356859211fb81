/*
 * Builds and sends HTTP requests for a relax item's detail and its play-session lifecycle. Each
 * method builds a URL under ApiContracts.RELAX_BASE_URL from the relax type and, for session
 * calls, a play ID. It then passes the HTTP method, params, a new HttpHeaders object and a Gson
 * type to RxRequestUtil.request and returns that Observable. startPlay produces the play ID that
 * continuePlay, pausePlay and endPlay put in their paths, so it has to succeed first. The class
 * holds no state besides its log tag.
 */
package com.lanvovo.dashi.relax.detail.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import io.reactivex.Observable

class DetailRepository {
    /**
     * Passed as the tag argument of every request this class makes.
     */
    private val logTag = "DetailRepository"
    /**
     * 生成播放ID
     *
     * @param relaxType 类型
     * @param minute 播放时长(分钟)
     * @param source 进入来源
     * @param tuid 老师ID
     */
    fun startPlay(context: Context, relaxType: String, minute: Int, source: String?, tuid: String?): Observable<HttpModel<PlayIdModel>> {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would erase, so the response can be parsed as HttpModel<PlayIdModel>.
        val type = object : TypeToken<HttpModel<PlayIdModel>>() {}.type
        // For example, relaxType "sleep" gives RELAX_BASE_URL + "/sleep/start".
        val url = ApiContracts.RELAX_BASE_URL + "/" + relaxType + "/start"

        val method = HttpMethod.POST
        val params = HttpParams()
        // The time parameter is always sent, even when minute is zero.
        params.put("time", minute)
        // TextUtils.isEmpty is true for both null and "", so either one leaves the parameter out
        // instead of sending it blank.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source)
        }
        if (!TextUtils.isEmpty(tuid)) {
            params.put("teacher_id", tuid)
        }

        val headers = HttpHeaders()
        return RxRequestUtil.request<PlayIdModel>(context, logTag, method, url, type, params, headers)
    }

    /**
     * 延长
     *
     * @param relaxType 类型
     * @param id 播放ID
     */
    fun continuePlay(context: Context, relaxType: String, id: String): Observable<HttpModel<PlayEndModel>> {
        val type = object : TypeToken<HttpModel<PlayEndModel>>() {}.type
        // For example, relaxType "sleep" and id "42" give RELAX_BASE_URL + "/sleep/42/continue",
        // posted with no parameters.
        val url = ApiContracts.RELAX_BASE_URL + "/" + relaxType + "/" + id + "/continue"

        val method = HttpMethod.POST
        val params = HttpParams()

        val headers = HttpHeaders()
        return RxRequestUtil.request<PlayEndModel>(context, logTag, method, url, type, params, headers)
    }

    /**
     * 暂停
     *
     * @param relaxType 类型
     * @param id 播放ID
     */
    fun pausePlay(context: Context, relaxType: String, id: String): Observable<HttpModel<PlayEndModel>> {
        val type = object : TypeToken<HttpModel<PlayEndModel>>() {}.type
        val url = ApiContracts.RELAX_BASE_URL + "/" + relaxType + "/" + id + "/pause"

        val method = HttpMethod.POST
        val params = HttpParams()

        val headers = HttpHeaders()
        return RxRequestUtil.request<PlayEndModel>(context, logTag, method, url, type, params, headers)
    }

    /**
     * 获取详情
     *
     * @param relaxType 类型
     */
    fun fetchDetail(context: Context, relaxType: String): Observable<HttpModel<DetailModel>> {
        val type = object : TypeToken<HttpModel<DetailModel>>() {}.type
        // A GET on the base URL plus the type, with no query parameters.
        val url = ApiContracts.RELAX_BASE_URL + "/" + relaxType

        val method = HttpMethod.GET
        val params = HttpParams()

        val headers = HttpHeaders()
        return RxRequestUtil.request<DetailModel>(context, logTag, method, url, type, params, headers)
    }

    /**
     * 播放结束
     *
     * @param relaxType 类型
     * @param id 播放ID
     * @param source 进入来源
     * @param tuid 老师ID
     */
    fun endPlay(context: Context,
                relaxType: String, id: String, source: String?, tuid: String?): Observable<HttpModel<PlayEndModel>> {
        val type = object : TypeToken<HttpModel<PlayEndModel>>() {}.type
        val url = ApiContracts.RELAX_BASE_URL + "/" + relaxType + "/" + id + "/end"

        val method = HttpMethod.POST
        val params = HttpParams()
        // The optional parameters follow the same omission rule as in startPlay.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source)
        }
        if (!TextUtils.isEmpty(tuid)) {
            params.put("teacher_id", tuid)
        }

        val headers = HttpHeaders()
        return RxRequestUtil.request<PlayEndModel>(context, logTag, method, url, type, params, headers)
    }
}
