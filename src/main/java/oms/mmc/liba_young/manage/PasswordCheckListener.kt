/*
 * Connects the password dialog's callbacks to a server check. The entered password is hashed with
 * MD5 and sent through HealthApi.checkPassword, and the JsonCallback result decides whether the
 * PasswordDialog is dismissed or has its input reset. Forgetting the password is handed to
 * YoungModeManager, and cancelling closes the host activity.
 */
package oms.mmc.liba_young.manage

import android.app.Activity
import android.widget.Toast
import com.lzy.okgo.utils.HttpErrorUtil
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import oms.mmc.liba_young.bean.YoungCheckPasswordBean
import oms.mmc.liba_young.dialog.PasswordDialog
import oms.mmc.security.callback.PasswordCheckCallback
import oms.mmc.security.digest.Md5Utils
import oms.mmc.youthmodel.lib.R

/**
 * 检测是否与 服务器相匹配 回调
 */
class PasswordCheckListener(private val activity: Activity, private val dialog: PasswordDialog) : PasswordCheckCallback {

    override fun onForgetPassword() {
        YoungModeManager.forgetPassword(activity)
    }

    override fun verifyPassword(password: String) {
        // 服务器校验的是密码的 MD5 值
        HealthApi.checkPassword(activity, Md5Utils.md5(password), object : JsonCallback<YoungCheckPasswordBean>() {
            override fun onSuccess(response: Response<YoungCheckPasswordBean>?) {
                // Stays false unless every check passes, so a null response, body or data, a code
                // other than "200", or verify being false all lead to the error toast below.
                var result = false

                val bean = response?.body()
                val data = bean?.data

                if (bean?.code == "200" && data != null && data.verify) {
                    // 是
                    result = true
                    dialog.dismiss()
                }

                // When the activity is finishing, no toast is shown and the dialog is neither
                // reset nor dismissed.
                if (!result && !activity.isFinishing) {
                    Toast.makeText(activity, activity.getString(R.string.young_password_error), Toast.LENGTH_SHORT).show()
                    dialog.resetInput()
                }
            }

            override fun onError(response: Response<YoungCheckPasswordBean>?) {
                super.onError(response)

                // The toast joins the error string and the message from HttpErrorUtil with a
                // colon, after the base class has run its own onError.
                if (!activity.isFinishing) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.young_check_password_error) + ":" + HttpErrorUtil.getErrorInfo(response).getMessage(),
                        Toast.LENGTH_SHORT
                    ).show()
                    dialog.resetInput()
                }
            }
        })
    }

    override fun onCancel() {
        YoungActivityHelper.finishActivity(activity)
    }
}
