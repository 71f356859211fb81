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

        /** 记下青少年模式已开启/关闭 */
        @JvmStatic
        fun setPatternOpened(context: Context, opened: Boolean) {
            MmkvPreferences.put(context, "youth_is_open_young_pattern", opened)
            YoungModelManager.setYoungPatternState(opened, YoungModelManager.getMd5PassWord())
        }
    }
}
