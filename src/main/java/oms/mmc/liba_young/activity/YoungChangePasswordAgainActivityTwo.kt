/*
 * This activity is the last step of changing a youth-mode password. It reads the current password
 * and the newly chosen one from intent extras. As the user types into a single EditText, each
 * character is mirrored into one of four digit TextViews and CheckBoxes. A debounced tap on the
 * confirm button checks that the entry has four characters and equals the new password from the
 * previous step. Both passwords are then MD5-hashed and sent through HealthApi.changePassword.
 * When the server answers with code "200", the earlier password screens are closed through
 * ActivityStackManager and then this one; other outcomes show a toast.
 */
package oms.mmc.liba_young.activity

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

class YoungChangePasswordAgainActivityTwo : AppCompatActivity() {

    /**
     * Current password in plain text from the "youth_password" extra; it is hashed and sent as the
     * old password.
     */
    private var oldPassWord = ""
    /**
     * New password typed on the previous screen, from "youth_input_password"; the entry here must
     * equal it exactly before any request is made.
     */
    private var inputPassWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password_again_two)
        // If either extra is absent, the field keeps its empty default, so with no
        // "youth_input_password" no four-character entry can pass the match check.
        intent.getStringExtra("youth_password")?.let { oldPassWord = it }
        intent.getStringExtra("youth_input_password")?.let { inputPassWord = it }

        // Going back only closes this screen; nothing is sent.
        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener {
            finish()
        }
        // Confirm taps are routed through OnDebouncedClickListener, whose onDebouncedClick runs
        // the checks and, if they pass, the request.
        findViewById<TextView>(R.id.tvEnter).setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                verifyAndSubmit()
            }
        })
        // The EditText holds the real input and the digit views only display it, so it takes focus
        // and asks for the soft keyboard as soon as the screen opens.
        findViewById<EditText>(R.id.etPassword).let {
            it.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                findViewById(R.id.etPassword),
                InputMethodManager.SHOW_IMPLICIT
            )

            it.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The branch is chosen by the field's full current length, and every branch
                    // rewrites all four slots, so a deletion also clears the slots past the new
                    // length. For example, at text "123" slots one to three show 1, 2 and 3, and
                    // slot four is emptied and unchecked. Lengths above four match no branch, so
                    // the slots keep whatever they last showed.
                    when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                        1 -> {
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                            }
                            findViewById<TextView>(R.id.tvPassWord2).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord2))
                            }
                            findViewById<TextView>(R.id.tvPassWord3).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord3))
                            }
                            findViewById<TextView>(R.id.tvPassWord4).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord4))
                            }
                        }
                        2 -> {
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                            }
                            findViewById<TextView>(R.id.tvPassWord3).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord3))
                            }
                            findViewById<TextView>(R.id.tvPassWord4).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord4))
                            }
                        }
                        3 -> {
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                            }
                            findViewById<TextView>(R.id.tvPassWord4).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord4))
                            }
                        }
                        // Once the fourth character fills the last slot, the keyboard is hidden so
                        // the confirm button can be reached.
                        4 -> {
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                            }
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4).also {
                                applyDigitView(it, findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                            }
                            //键盘收起
                            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                                findViewById<EditText>(R.id.etPassword).getWindowToken(), 0
                            )
                        }
                        // An emptied field clears and unchecks all four slots.
                        0 -> {
                            findViewById<TextView>(R.id.tvPassWord1).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord1))
                            }
                            findViewById<TextView>(R.id.tvPassWord2).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord2))
                            }
                            findViewById<TextView>(R.id.tvPassWord3).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord3))
                            }
                            findViewById<TextView>(R.id.tvPassWord4).let { tv ->
                                applyDigitView("", tv, findViewById(R.id.cbPassWord4))
                            }
                        }

                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

    }

    /**
     * 更新单个数字位显示：文本改变时更新数字 TextView 内容，同时更新勾选框状态。
     */
    private fun applyDigitView(digit: String, tv: TextView, cb: CheckBox) {
        tv.text = digit
        // The box is checked only when the slot has a digit, so passing "" both blanks the text
        // and unchecks it.
        cb.isChecked = (digit.isNotEmpty())
    }

    /**
     * 校验输入的密码并发起修改密码请求；成功后关闭相关页面。
     */
    private fun verifyAndSubmit() {
        // Length is checked before matching. For example, "12" shows the please-check toast and
        // returns without being compared to inputPassWord.
        if(findViewById<EditText>(R.id.etPassword).text.toString().length!=4){
            Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT).show()
            return
        }
        // Plain string comparison with the earlier entry; a mismatch shows the confirm-again error
        // and sends nothing.
        if(findViewById<EditText>(R.id.etPassword).text.toString()!=inputPassWord){
            Toast.makeText(this, getString(R.string.young_check_password_again_error), Toast.LENGTH_SHORT).show()
            return
        }
        // Passes the plain old password from the intent and the confirmed entry; the hashing is
        // done inside requestPasswordChange.
        requestPasswordChange(
            oldPassWord,
            findViewById<EditText>(R.id.etPassword).text.toString()
        )
    }

    /**
     * 将新旧密码 MD5 后调用接口修改密码；成功后关闭相关页面，错误给出提示。
     */
    private fun requestPasswordChange(strPassWord: String, strNewPassWord: String) {
        // Both values are hashed with Md5Utils.md5 before sending. Inside this method, the local
        // vals shadow the field oldPassWord.
        val oldPassWord = Md5Utils.md5(strPassWord)
        val newPassWord = Md5Utils.md5(strNewPassWord)
        HealthApi.changePassword(this,
            oldPassWord,
            newPassWord,
            object : JsonCallback<YoungNormalBean>() {
                override fun onSuccess(response: Response<YoungNormalBean>?) {
                    // Only a body code of exactly "200" counts as success. A null response or
                    // body, or any other code, falls to the error_two toast.
                    if (response?.body()?.code == "200") {
                        // If the activity is already finishing, this skips the success toast and
                        // the closing of screens.
                        if (isFinishing) return
                        Toast.makeText(
                            this@YoungChangePasswordAgainActivityTwo,
                            getString(R.string.young_change_password_success), Toast.LENGTH_SHORT
                        )
                            .show()
                        //结束 修改密码
                        ActivityStackManager.finishActivities(YoungChangePasswordActivity::class.java)
                        // The earlier screens of the change flow are finished by class before this
                        // one, so the whole flow closes rather than going back a step.
                        ActivityStackManager.finishActivities(YoungChangePasswordAgainActivity::class.java)
                        finish()
                    } else {
                        Toast.makeText(
                            this@YoungChangePasswordAgainActivityTwo,
                            getString(R.string.young_change_password_error_two), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // Failed requests land here; super.onError runs first, then a toast shows the
                // generic error text, a colon, and the message from HttpErrorUtil.getErrorInfo.
                override fun onError(response: Response<YoungNormalBean>?) {
                    super.onError(response)
                    Toast.makeText(
                        this@YoungChangePasswordAgainActivityTwo,
                        getString(R.string.young_change_password_error) + ":" + HttpErrorUtil.getErrorInfo(
                            response
                        ).getMessage(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

}
