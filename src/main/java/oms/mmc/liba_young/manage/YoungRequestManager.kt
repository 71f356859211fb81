package oms.mmc.liba_young.manage

import android.content.Context
import com.lzy.okgo.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.lzy.okgo.model.Response

/** 向服务器查询/关闭健康（青少年）模式 */
object YoungRequestManager {

    class StateBean(val code: String? = null, val msg: String? = null, val data: Data? = null) {
        class Data(val health: String? = null)
    }

    /** 服务器上的开启状态；请求失败时为未开启 */
    fun requestYoungPatternState(context: Context?, callback: (Boolean) -> Unit) {
        HealthApi.getAccountInfo(context, object : Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<StateBean>() {
            override fun onSuccess(response: Response<StateBean>?) {
                val bean = response?.body()
                callback(bean?.code == "200" && bean.data?.health == "open")
            }

            override fun onError(response: Response<StateBean>?) {
                super.onError(response)
                callback(false)
            }
        })
    }

    /** 用密码关闭；成功与否交给 callback */
    fun requestCloseYoungPattern(context: Context?, md5PassWord: String, callback: (Boolean) -> Unit) {
        HealthApi.closeHealth(context, md5PassWord, object : Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<StateBean>() {
            override fun onSuccess(response: Response<StateBean>?) {
                callback(response?.body()?.code == "200")
            }

            override fun onError(response: Response<StateBean>?) {
                super.onError(response)
                callback(false)
            }
        })
    }
}
