/*
 * Static facade for request code: user and app ids are read from the youth-mode manager, and
 * sendRequest hands a request to the manager so the app can add its common parameters.
 */
package oms.mmc.liba_young.manage

import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

/** 健康模式请求所带的用户与应用标识，以及交给应用补公共参数 */
object Launcher {
    @JvmStatic
    fun getUserId(): String? = YoungModelManager.USER_ID

    @JvmStatic
    fun getAppId(): String = YoungModelManager.V1_APP_ID

    @JvmStatic
    fun sendRequest(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod) {
        YoungModelManager.addRequestParams(context, params, headers, url, method)
    }
}
