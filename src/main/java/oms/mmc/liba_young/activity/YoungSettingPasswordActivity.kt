/*
 * Runs a two-step password setup: the activity opens with a setting fragment,
 * showCheckPasswordFragment stores the first entry and adds a check fragment, and checkPassword
 * compares a second entry against it. Only a matching repeat reaches savePassword, which sends the
 * MD5 digest through HealthApi.openHealth. On a "200" code it marks the pattern opened, stores an
 * adult flag and closes the activity. The first entry lives in passWord and survives recreation
 * through the saved instance state.
 */
package oms.mmc.liba_young.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import oms.mmc.util.MmkvPreferences
import oms.mmc.security.digest.Md5Utils
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.liba_young.fragment.YoungCheckPasswordFragment
import oms.mmc.liba_young.fragment.YoungSettingPasswordFragment
import oms.mmc.liba_young.manage.HealthApi
import oms.mmc.liba_young.manage.ServiceLauncher
import oms.mmc.youthmodel.lib.R

class YoungSettingPasswordActivity : AppCompatActivity() {
    /**
     * First entry held between the two steps; empty until showCheckPasswordFragment runs, and
     * restored in onCreate.
     */
    private var passWord = ""

    private fun savePassword(password: String) {
        // The server receives the MD5 digest rather than the typed text.
        val md5Password = Md5Utils.md5(password)
        HealthApi.openHealth(
            this,
            md5Password,
            object : JsonCallback<YoungNormalBean>() {
                override fun onSuccess(response: Response<YoungNormalBean>?) {
                    // Success needs the body code to equal the string "200"; a null response or
                    // body goes to the else branch, where the message then shows "null".
                    if ("200" == response?.body()?.code) {
                        Toast.makeText(
                            this@YoungSettingPasswordActivity,
                            getString(R.string.young_open_pattern_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Both flags are written only on success, just before finish closes the
                        // activity.
                        ServiceLauncher.setPatternOpened(this@YoungSettingPasswordActivity, true)
                        MmkvPreferences.put(this@YoungSettingPasswordActivity, "youth_is_adult", true)
                        finish()
                    } else {
                        Toast.makeText(
                            this@YoungSettingPasswordActivity,
                            getString(R.string.young_open_pattern_error) + ":" + response?.body()?.msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(response: Response<YoungNormalBean>?) {
                    super.onError(response)
                    Toast.makeText(
                        this@YoungSettingPasswordActivity,
                        getString(R.string.young_open_pattern_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


    private fun showSettingFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.flMain, YoungSettingPasswordFragment())
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of the change possibly being lost on recreation.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Scans back stack entry names in order and returns true on the first match; with no entries
     * it returns false.
     */
    private fun hasBackStackEntry(tag: String): Boolean {
        supportFragmentManager.run {
            (0 until backStackEntryCount).forEach {
                val entry = getBackStackEntryAt(it)
                if (tag == entry.name) {
                    return true
                }
            }
        }
        return false
    }

    fun showCheckPasswordFragment(password: String) {
        passWord = password
        val transaction = supportFragmentManager.beginTransaction()
        // The guard keeps repeated calls from stacking a duplicate check fragment; the commit
        // still runs, empty, when one is already there.
        if (!hasBackStackEntry(YoungCheckPasswordFragment::class.java.name)) {
            transaction.add(R.id.flMain, YoungCheckPasswordFragment()).addToBackStack(YoungCheckPasswordFragment::class.java.name)
        }
        transaction.commitAllowingStateLoss()
    }

    fun popCheckPasswordFragment() {
        // The inclusive pop removes the check fragment entry and anything above it, leaving the
        // setting fragment showing.
        supportFragmentManager.popBackStack(YoungCheckPasswordFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    fun checkPassword(password: String) {
        // On a mismatch passWord is kept, so the second entry can be retried.
        if (passWord == password) {
            savePassword(passWord)
        } else {
            Toast.makeText(
                this,
                getString(R.string.young_check_password_again_error),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_setting_password)
        passWord = savedInstanceState?.getString(KEY_PASSWORD) ?: ""
        // Runs on first create only; after recreation the restored fragments are kept.
        if (savedInstanceState == null) {
            showSettingFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PASSWORD, passWord)
    }

    private companion object {
        /**
         * Used only as the Bundle key for passWord.
         */
        const val KEY_PASSWORD = "young_setting_first_entry"
    }
}
