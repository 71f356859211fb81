/*
 * Groups the Callback an app supplies to the young mode feature: adding request parameters,
 * sign-in, the explanation page and mode changes.
 */
package oms.mmc.young

import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

/** 青少年模式交给应用的回调（见 oms.mmc.liba_young.manage.YoungManager.check） */
object YoungModeHelper {

    /**
     * Each member that does UI or request work receives a Context; onModeChanged gets only the new
     * state.
     */
    interface Callback {
        /** 健康模式请求前补公共参数 */
        fun onRequest(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod)

        /** 需要登录 */
        fun onLogin(context: Context)

        /** 打开青少年模式说明页 */
        fun onOpenUrl(context: Context)

        /** 青少年模式开启/关闭 */
        fun onModeChanged(isEnable: Boolean)
    }
}
