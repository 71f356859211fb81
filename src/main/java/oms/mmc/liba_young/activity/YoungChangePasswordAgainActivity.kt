/*
 * Collects a four-digit new password on a screen where one EditText is mirrored into four
 * TextView/CheckBox slots, then passes the old password it received and the typed input to
 * YoungChangePasswordAgainActivityTwo. Each text change re-reads the whole field and redraws every
 * slot through updateDigit, and the fourth digit hides the keyboard. The confirm button checks the
 * length before starting the next screen. changePassword hashes both passwords with MD5 and sends
 * them through HealthApi. On a "200" code it closes this screen and any
 * YoungChangePasswordActivity tracked by ActivityStackManager.
 */
package oms.mmc.liba_young.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.utils.HttpErrorUtil

import oms.mmc.util.OnDebouncedClickListener
import oms.mmc.security.digest.Md5Utils
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.liba_young.manage.HealthApi
import oms.mmc.liba_young.manage.ActivityStackManager
import oms.mmc.youthmodel.lib.R

class YoungChangePasswordAgainActivity : AppCompatActivity() {

    /**
     * Old password from the previous screen, read once in onCreate and forwarded unchanged in the
     * "youth_password" extra; it is an empty string when that extra is absent.
     */
    private var mOldPassWord: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password_again)

        // orEmpty turns a missing extra into "" so the non-null field never holds null.
        mOldPassWord = intent.getStringExtra("youth_password").orEmpty()

        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener {
            finish()
        }

        // The click goes through OnDebouncedClickListener, which calls onDebouncedClick, so
        // checkAndGoNext runs from there rather than from a plain onClick.
        findViewById<TextView>(R.id.tvEnter).setOnClickListener (object : OnDebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                checkAndGoNext()
            }
        })

        // Focuses the input and asks for the keyboard as soon as the screen opens; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT, and the call is skipped if the service cast yields
        // null.
        findViewById<EditText>(R.id.etPassword).requestFocus()
        val manager: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(findViewById<EditText>(R.id.etPassword), 1)

        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every branch redraws all four slots from the current full text rather than from the
            // start/before/count arguments, so deletions also clear the slots after the cursor.
            // For example, "123" fills slots 1–3 with 1, 2 and 3 and empties and unchecks slot 4.
            // A length outside 0..4 matches no branch and leaves the slots as last drawn.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    // 用户输入的是默认
                    0 -> {
                        // Length 0: all slots are cleared and unchecked.
                        updateDigit("", findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        updateDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        updateDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        updateDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    1 -> {
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1),
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        updateDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        updateDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        updateDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    2 -> {
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1),
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2),
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        updateDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        updateDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    3 -> {
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1),
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2),
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3),
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        updateDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    4 -> {
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1),
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2),
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3),
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        updateDigit(
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4),
                            findViewById(R.id.tvPassWord4),
                            findViewById(R.id.cbPassWord4)
                        )
                        // Once the fourth digit is in, the keyboard is hidden; the field's window
                        // token identifies the window to hide it from.
                        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        manager?.hideSoftInputFromWindow(findViewById<EditText>(R.id.etPassword).windowToken, 0)
                    }
                }
            }
        })
    }

    /**
     * The check box is checked exactly when the slot has a character, so passing "" both blanks
     * the text and unchecks the slot.
     */
    private fun updateDigit(value: String, valueView: TextView, checkBox: CheckBox) {
        valueView.text = value
        checkBox.isChecked = value.isNotEmpty()
    }

    /**
     * Proceeds only when the field holds exactly 4 characters. In that case it starts
     * YoungChangePasswordAgainActivityTwo with the old password under "youth_password" and the new
     * input under "youth_input_password". Any other length only shows a toast.
     */
    private fun checkAndGoNext() {

        when (findViewById<EditText>(R.id.etPassword).text.toString().length == 4) {
            true -> {
                // This activity stays on the stack after startActivity, so going back from the
                // next screen returns here with the input still present.
                val intent = Intent(this@YoungChangePasswordAgainActivity, YoungChangePasswordAgainActivityTwo::class.java)
                intent.putExtra("youth_password", mOldPassWord)
                intent.putExtra("youth_input_password", findViewById<EditText>(R.id.etPassword).text.toString())
                startActivity(intent)
            }
            false -> {
                Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 修改密码
     */
    private fun changePassword(oldPassword: String, newPassword: String) {
        // Both passwords are MD5-hashed before the request, so HealthApi receives only the hashes,
        // never the raw digits.
        val md5OldPassword = Md5Utils.md5(oldPassword)
        val md5NewPassword = Md5Utils.md5(newPassword)
        HealthApi.changePassword(this, md5OldPassword, md5NewPassword, object : JsonCallback<YoungNormalBean>() {
            override fun onSuccess(response: Response<YoungNormalBean>?) {
                // A null response or body yields a null code, which is not "200" and so takes the
                // failure branch.
                val code = response?.body()?.code

                when (code == "200") {
                    true -> {
                        // When the activity is already finishing, the success toast and the
                        // closing of screens are both skipped.
                        if (!isFinishing) {
                            Toast.makeText(this@YoungChangePasswordAgainActivity, getString(R.string.young_change_password_success), Toast.LENGTH_SHORT).show()
                            // Closes any tracked YoungChangePasswordActivity first, then this
                            // activity, so the user leaves the whole password-change flow.
                            ActivityStackManager.finishActivities(YoungChangePasswordActivity::class.java)
                            finish()
                        }
                    }
                    else -> {
                        // A reply that arrives but carries any code other than "200" gets this
                        // generic failure toast, without the server's message.
                        Toast.makeText(this@YoungChangePasswordAgainActivity, getString(R.string.young_change_password_error_two), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onError(response: Response<YoungNormalBean>?) {
                super.onError(response)
                // For transport or HTTP failures, the toast joins the error string, a colon, and
                // the message HttpErrorUtil extracts from the response; super.onError runs first.
                Toast.makeText(this@YoungChangePasswordAgainActivity, getString(R.string.young_change_password_error) + ":" + HttpErrorUtil.getErrorInfo(response).getMessage(), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
