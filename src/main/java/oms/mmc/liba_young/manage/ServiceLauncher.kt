/*
 * Static entry points that forward to the youth-mode manager. setPatternOpened is the one with an
 * order to keep: it writes the local flag first, then asks the server for the current password and
 * passes the state on once the answer arrives. When opening from an activity it starts the usage
 * timer at once.
 */
package oms.mmc.liba_young.manage

import android.app.Activity
import android.app.Application
import android.content.Context
import oms.mmc.util.MmkvPreferences
import oms.mmc.young.callback.YoungPatternCallBack

/**
 * 青少年模式的入口：应用启动时初始化（launch），打开设置页，联系客服，记下已开启。
 */
class ServiceLauncher {

    /** 打开青少年模式设置页（未启用时不打开） */
    fun launchTeenMode(activity: Activity, callBack: YoungPatternCallBack?) {
        YoungModelManager.startYoungPatternSetting(activity)
    }

    companion object {
        @JvmField
        val INSTANCE = ServiceLauncher()

        /** 应用启动时调用：测试环境打开调试，按默认时长限制初始化 */
        @JvmStatic
        fun launch(application: Application, testEnvironment: Boolean, versionName: String, platformId: Int) {
            // Hands the manager's own current channel and time limits back to it, so these must
            // already hold their defaults when launch runs.
            YoungModelManager.initSetting(
                testEnvironment, application, platformId, YoungModelManager.V1_APP_ID, YoungModelManager.CHANNEL,
                YoungModelManager.mYoungPatternSingleMinutes, YoungModelManager.mYoungPatternPauseMinutes,
                YoungModelManager.mYoungUnLockStartTime, YoungModelManager.mYoungUnLockEndTime
            )
        }

        /** 联系客服 */
        @JvmStatic
        fun start(context: Context) {
            YoungModelManager.contactCustomerService(context)
        }

        /** 记下青少年模式已开启/关闭；密码（md5）是服务器刚记下的那个，取自它答的青少年模式状态，解锁时核对它 */
        @JvmStatic
        fun setPatternOpened(context: Context, opened: Boolean) {
            MmkvPreferences.put(context, "youth_is_open_young_pattern", opened)
            // This call is asynchronous, so the manager's state changes only when the response
            // arrives. On failure the callback gets null and the locally known md5 password is
            // used instead.
            YoungRequestManager.requestYoungPassword(context) { md5PassWord ->
                YoungModelManager.setYoungPatternState(opened, md5PassWord ?: YoungModelManager.getMd5PassWord())
            }
            // 开启后按使用时长计时，如同启动时检查到已开启（关闭时停止它）
            if (opened && context is Activity) {
                YoungModelManager.startTimerService(context)
            }
        }
    }
}
