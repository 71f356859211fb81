/*
 * Screen that sends the user to password setup when youth mode is off. Otherwise it shows the
 * unlock dialog, and after a correct password it asks the manager to close youth mode and then
 * finishes. On recreation the dialog is found again by its tag, so its callback can be attached to
 * the new screen.
 */
package oms.mmc.liba_young.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import oms.mmc.liba_young.dialog.YouthModelUnlockDialog
import oms.mmc.liba_young.manage.YoungModelManager
import oms.mmc.security.digest.PasswordResultCallback
import oms.mmc.young.callback.YouthModelCloseListener
import oms.mmc.youthmodel.lib.R

/**
 * 青少年模式开关页：未开启时进入设置密码页开启；已开启时输入密码后关闭。
 */
class YoungPatternSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_setting_password)
        // After recreation, if no unlock dialog is left to restore, the screen sets nothing else
        // up.
        if (savedInstanceState != null && supportFragmentManager.findFragmentByTag("youth_unlock") == null) return
        if (savedInstanceState == null && !YoungModelManager.isYoungPatternOpened()) {
            startActivity(Intent(this, YoungSettingPasswordActivity::class.java))
            finish()
            return
        }
        // Reuses a dialog the fragment manager restored, because a callback set on the old
        // instance is not carried across recreation.
        val dialog = supportFragmentManager.findFragmentByTag("youth_unlock") as? YouthModelUnlockDialog ?: YouthModelUnlockDialog()
        dialog.setPwdInputListener(object : PasswordResultCallback {
            override fun onPasswordResult(isSuccess: Boolean) {
                if (!isSuccess) return
                YoungModelManager.closeYoungPattern(this@YoungPatternSettingActivity, object : YouthModelCloseListener {
                    override fun onClose(isSuccess: Boolean) {
                        if (!isSuccess) {
                            Toast.makeText(this@YoungPatternSettingActivity, R.string.young_check_password_error, Toast.LENGTH_SHORT).show()
                        }
                        // The screen finishes whether closing succeeded or failed; a failure only
                        // adds a toast first.
                        finish()
                    }
                })
            }
        })
        // Only a fresh start shows the dialog, because after recreation the fragment manager shows
        // the restored one itself.
        if (savedInstanceState == null) dialog.show(supportFragmentManager, "youth_unlock")
    }
}
