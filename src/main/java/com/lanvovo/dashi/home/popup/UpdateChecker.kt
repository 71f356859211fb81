/*
 * Asks the server for the latest app release and either offers an update or reports that the
 * installed build is current. checkUpdate sends the request, tied to the given lifecycle owner. It
 * compares the returned numeric version with the installed version code, and only a strictly
 * higher version reaches showUpdateDialog. Each outcome that is not an update shows the "already
 * newest" toast, and only when showToast is true.
 */
package com.lanvovo.dashi.home.popup

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.AppUpdateModel
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.lanvovo.dashi.home.dialog.AppUpdateDialog as UpdateDialog
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.base.BaseClient
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils as AppRxSchedulers
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils as ToastHelper
import com.talvavan.lingjidashi.base.lib.utils.download.ApkDownloadUtils as UpdateHelper
import io.reactivex.functions.Consumer
import oms.mmc.util.DebugLog as AppLogger
import oms.mmc.util.PackageUtils as AppUtil

object UpdateChecker {
    /**
     * 更新弹窗
     *
     * @param activity  页面Activity
     * @param data      更新配置
     */
    private fun showUpdateDialog(activity: Activity, lifecycleOwner: LifecycleOwner, data: AppUpdateModel) {
        val dialog = UpdateDialog(activity, lifecycleOwner)
        // The listener runs only when the user accepts, so the force flag is set immediately
        // before the download starts.
        dialog.setUpdateInfo(data.content, data.isForce, object : UpdateDialog.UpdateListener {
            override fun onUpdate() {
                UpdateHelper.isForceUpdate = data.isForce
                // The activity must really be a FragmentActivity, or this cast throws
                // ClassCastException.
                UpdateHelper.downloadApk(activity as FragmentActivity, data.link)
            }
        })
        dialog.show()
    }

    /**
     * 检查更新（第一次进入App时检测，以及APP设置里面用户手动点检查更新，需要区分开，第一次进入不要Toast）
     *
     * @param showToast true：没有新版本时提示
     */
    fun checkUpdate(activity: Activity, lifecycleOwner: LifecycleOwner, showToast: Boolean) {
        // Failures of the request itself go to errorConsumer below, so they never show the
        // no-update toast.
        HomeRequestApi.getAppUpdate(activity,activity.toString())
            .bindLifecycle(lifecycleOwner)
            .subscribe(object : Consumer<HttpModel<AppUpdateModel>>  {
                override fun accept(model: HttpModel<AppUpdateModel>) {
                    try {
                        if (BaseClient.isSuccess(model)) {
                            val linkUrl = model.data.link
                            // An empty or null link counts as "no update" even if the version is
                            // higher.
                            if (TextUtils.isEmpty(linkUrl)) {
                                if (showToast)
                                    ToastHelper.show(activity, activity.getString(R.string.home_is_new_version))
                                return
                            }
                            // If the server returns "120" and the installed code is 118, the
                            // dialog appears. If it returns "118", there is no dialog. A
                            // non-numeric version throws here.
                            if (Integer.parseInt(model.data.version) > AppUtil.getVersionCode(activity)) {
                                showUpdateDialog(activity, lifecycleOwner, model.data)
                            } else {
                                if (showToast)
                                    ToastHelper.show(activity, activity.getString(R.string.home_is_new_version))
                            }
                        } else {
                            if (showToast)
                                ToastHelper.show(activity, activity.getString(R.string.home_is_new_version))
                        }
                    } catch (e: Exception) {
                        AppLogger.e(e.message)
                        if (showToast)
                            ToastHelper.show(activity, activity.getString(R.string.home_is_new_version))
                    }
                }

            }, AppRxSchedulers.errorConsumer())
    }
}
