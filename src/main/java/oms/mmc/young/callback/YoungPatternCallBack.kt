/*
 * Hooks an app implements for the young pattern: the state change, customer service, the agreement
 * page and common request parameters.
 */
package oms.mmc.young.callback

import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

/** 青少年模式交给应用处理的事情：状态变化、联系客服、协议页、请求公共参数 */
interface YoungPatternCallBack {
    fun onYoungPatternChanged(isOpen: Boolean)

    fun onContactCustomerService(context: Context)

    fun onOpenYoungAgreement(context: Context)

    /**
     * params and headers are handed over with the request's url and method, for the app to add its
     * own values.
     */
    fun onAddRequestParams(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod)
}
