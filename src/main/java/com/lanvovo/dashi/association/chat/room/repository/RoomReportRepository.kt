/*
 * Builds the two network calls for reporting a chat room as RxJava Observables: one fetches the
 * available report tags, the other posts a report as a JSON body. Both share one OkGo request tag,
 * and Gson parses each response using a TypeToken type.
 */
package com.lanvovo.dashi.association.chat.room.repository

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lanvovo.dashi.association.chat.info.model.bean.ResponseStatusModel
import com.lanvovo.dashi.association.chat.report.model.bean.ReportTagModel
import com.talvavan.lingjidashi.base.lib.api.ApiUrls
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders
import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okrx2.adapter.ObservableBody
import io.reactivex.Observable
import java.util.LinkedHashMap

class RoomReportRepository {

    private val TAG = "RoomReportRepository"

    /**
     * 获取举报标签
     */
    fun getReportTags(context: Context): Observable<HttpModel<MutableList<ReportTagModel>>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the ReportTagModel list inside HttpModel.
        val type = object : TypeToken<HttpModel<MutableList<ReportTagModel>>>() {}.type
        return RxRequestUtil.request(context, TAG, HttpMethod.GET, ApiUrls.REPORT_LIST, type)
    }

    /**
     * 提交举报
     */
    fun submitReport(
        context: Context,
        roomId: String,
        tagName: String,
        content: String?,
        attachment: List<String>
    ): Observable<HttpModel<ResponseStatusModel>> {
        val type = object : TypeToken<HttpModel<ResponseStatusModel>>() {}.type
        val httpParams = OkGo.post<HttpModel<ResponseStatusModel>>(ApiUrls.SUBMIT_ROOM_REPORT)
            .tag(TAG)
        // Headers are applied to the request builder before the body and converter are attached.
        HttpRequestHeaders.applyRequest(context, httpParams)
        val params = LinkedHashMap<String, Any?>()

        // Only the JSON body is sent; these form params are built but not attached to the request
        val httpParam = HttpParams()
        httpParam.put("id", roomId)
        params["id"] = roomId
        httpParam.put("tag_name", tagName)
        params["tag_name"] = tagName
        // A null content leaves feedback_info out of the JSON, but an empty string is still sent
        // as an empty value.
        if (content != null) {
            params["feedback_info"] = content
        }
        if (!content.isNullOrEmpty()) {
            httpParam.put("feedback_info", content)
        }
        // An empty attachment list omits the key instead of sending an empty array.
        if (!attachment.isNullOrEmpty()) {
            httpParam.putUrlParams("attachment", attachment)
            params["attachment"] = attachment
        }
        // The LinkedHashMap keeps the JSON keys in insertion order. ObservableBody emits only the
        // parsed HttpModel, and the request runs when the Observable is subscribed.
        return httpParams.upJson(GsonUtils.toJson(params))
            .converter(GsonResponseConverter<HttpModel<ResponseStatusModel>>(type))
            .adapt(ObservableBody())

    }

}
