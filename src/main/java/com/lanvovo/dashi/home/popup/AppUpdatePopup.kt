/*
 * Asks the server for the latest app version and, when it is newer than the installed one and has
 * a download link, shows an update dialog; otherwise it can show an "already the newest version"
 * toast. showToast sends the request, tied to the given lifecycle owner, and hands the model to
 * showUpdateDialog, which connects the dialog's update action to the APK download. A failed
 * response, an empty link, a version that is not higher, or an exception while handling the result
 * all lead to the same toast, shown only when showToast is true. Stream errors go to
 * RxClickUtils.errorHandler instead.
 */
package com.lanvovo.dashi.home.popup

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.AppUpdateModel
import com.lanvovo.dashi.home.core.HomeRequestApi
import com.lanvovo.dashi.home.dialog.AppUpdateDialog
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.base.BaseClient
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2
import com.talvavan.lingjidashi.base.lib.utils.download.DownloadApkUtils
import io.reactivex.functions.Consumer
import oms.mmc.util.DebugLog
import oms.mmc.util.PackageUtils

object AppUpdatePopup {

    /**
     * 检测app更新并提示
     *
     * @param activity     上下文
     * @param lifecycleOwner 生命周期 控制
     */
    fun showToast(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        showToast: Boolean
    ) {
        HomeRequestApi.getAppUpdate(
                activity, activity.toString()
            ).bindLifecycle(lifecycleOwner)
            .subscribe(object : Consumer<HttpModel<AppUpdateModel>> {
                override fun accept(model: HttpModel<AppUpdateModel>) {
                    try {
                        if (BaseClient.isSuccess(model)) {
                            val data = model.data
                            // A null data throws here and is caught below, which shows the toast.
                            // An empty link counts as "no update" even if the version is higher.
                            if (!TextUtils.isEmpty(data!!.link)) {
                                // The version string must parse as an Int. A non-numeric value
                                // throws and ends in the toast. For example, "35" against
                                // installed code 34 opens the dialog, while "34" does not.
                                val versionCode: Int = data.version.toInt()
                                if (versionCode > PackageUtils.getVersionCode(activity)) {
                                    showUpdateDialog(activity, lifecycleOwner, data)
                                } else {
                                    if (showToast) {
                                        ToastUtils2.showLongToast(
                                            activity,
                                            activity.getString(R.string.home_is_new_version)
                                        )
                                    }
                                }
                            } else {
                                if (showToast) {
                                    ToastUtils2.showLongToast(
                                        activity,
                                        activity.getString(R.string.home_is_new_version)
                                    )
                                }
                            }
                        } else {
                            if (showToast) {
                                ToastUtils2.showLongToast(
                                    activity,
                                    activity.getString(R.string.home_is_new_version)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // The exception is only logged. The caller gets the same toast as when no
                        // update exists.
                        DebugLog.e(e.message)
                        if (showToast) {
                            ToastUtils2.showLongToast(
                                activity,
                                activity.getString(R.string.home_is_new_version)
                            )
                        }
                    }
                }
            }, RxClickUtils.errorHandler())
    }

    private fun showUpdateDialog(
        activity: Activity,
        owner: LifecycleOwner,
        model: AppUpdateModel
    ) {
        val dialog = AppUpdateDialog(
            activity,
            owner
        )
        dialog.setUpdateInfo(model.content, model.isForce, object : AppUpdateDialog.UpdateListener {
            override fun onUpdate() {
                // The force flag is stored before the download starts, so it is already set when
                // the download begins.
                DownloadApkUtils.forceExit = model.isForce
                // The cast requires that the activity passed to showToast is a FragmentActivity.
                DownloadApkUtils.startDownload(activity as FragmentActivity, model.link)
            }
        })
        dialog.show()
    }
}
