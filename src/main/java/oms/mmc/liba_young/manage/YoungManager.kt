/*
 * Home-screen check that forwards to the youth-mode manager only when the online switch is on. It
 * adapts the app's YoungModeHelper.Callback into the manager's YoungPatternCallBack, passing
 * through mode changes, agreement links and request-parameter hooks. A given channel is written
 * into the manager's shared state before the check starts.
 */
package oms.mmc.liba_young.manage

import android.app.Activity
import android.content.Context
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.young.YoungModeHelper
import oms.mmc.young.callback.YoungPatternCallBack

/** 首页的青少年模式检查：在线开关打开时，按本地/服务器状态弹出青少年模式的提示与限制，应用的事情交给 callback */
class YoungManager {

    companion object {
        /**
         * @param uid 当前用户（未登录为 null）
         * @param enable 应用的在线开关（should_show_teen）；关闭时不检查
         * @param channel 渠道，null 时用初始化时的渠道
         */
        @JvmStatic
        fun check(activity: Activity, uid: String?, enable: Boolean, channel: String?, callback: YoungModeHelper.Callback) {
            if (!enable) {
                // With the switch off, nothing is read or changed, including the channel.
                return
            }
            if (channel != null) {
                // This is a global write, so later requests from anywhere use this channel too.
                YoungModelManager.CHANNEL = channel
            }
            YoungModelManager.youngPatternCallBack(uid, activity, object : YoungPatternCallBack {
                override fun onYoungPatternChanged(isOpen: Boolean) {
                    callback.onModeChanged(isOpen)
                }

                override fun onContactCustomerService(context: Context) {
                }

                override fun onOpenYoungAgreement(context: Context) {
                    callback.onOpenUrl(context)
                }

                override fun onAddRequestParams(context: Context, params: HttpParams, headers: HttpHeaders, url: String, method: HttpMethod) {
                    callback.onRequest(context, params, headers, url, method)
                }
            })
        }
    }
}
