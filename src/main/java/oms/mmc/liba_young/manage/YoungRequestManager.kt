/*
 * Turns HealthApi health-mode calls into plain callbacks. State and password come from the same
 * account-info request, so each query is a separate round trip. In each method both onSuccess and
 * onError call the callback, with errors mapped to false or null.
 */
package oms.mmc.liba_young.manage

import android.content.Context
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response

/** 向服务器查询/关闭健康（青少年）模式 */
object YoungRequestManager {

    class StateBean(val code: String? = null, val msg: String? = null, val data: Data? = null) {
        class Data(val health: String? = null, val password: String? = null)
    }

    /** 服务器上的开启状态；请求失败时为未开启 */
    fun requestYoungPatternState(context: Context?, callback: (Boolean) -> Unit) {
        HealthApi.getAccountInfo(context, object : JsonCallback<StateBean>() {
            override fun onSuccess(response: Response<StateBean>?) {
                val bean = response?.body()
                // Open only when code is "200" and health is "open"; a null body or any other
                // value gives false.
                callback(bean?.code == "200" && bean.data?.health == "open")
            }

            override fun onError(response: Response<StateBean>?) {
                super.onError(response)
                callback(false)
            }
        })
    }

    /** 服务器记下的密码（md5，未开启时为空）；请求失败时为 null */
    fun requestYoungPassword(context: Context?, callback: (String?) -> Unit) {
        HealthApi.getAccountInfo(context, object : JsonCallback<StateBean>() {
            override fun onSuccess(response: Response<StateBean>?) {
                val bean = response?.body()
                // A reached server with no password gives an empty string, while a failed or
                // non-200 answer gives null, so callers can fall back only on null.
                callback(if (bean?.code == "200") bean.data?.password.orEmpty() else null)
            }

            override fun onError(response: Response<StateBean>?) {
                super.onError(response)
                callback(null)
            }
        })
    }

    /** 用密码关闭；成功与否交给 callback */
    fun requestCloseYoungPattern(context: Context?, md5PassWord: String, callback: (Boolean) -> Unit) {
        HealthApi.closeHealth(context, md5PassWord, object : JsonCallback<StateBean>() {
            override fun onSuccess(response: Response<StateBean>?) {
                // Success means code "200"; the body's data is not checked.
                callback(response?.body()?.code == "200")
            }

            override fun onError(response: Response<StateBean>?) {
                super.onError(response)
                callback(false)
            }
        })
    }
}
