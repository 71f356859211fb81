/*
 * Email verification-code login screen in which one confirm button serves two phases. At first
 * only the email field is shown; the button turns clickable once the text contains "@", and a
 * click asks LoginRequests.sendEmailCode to mail a code. When that succeeds, the layout swaps to
 * the code input and isLogin flips to true, so the same button then sends the email and the code
 * to loginByGoogleEmail. A successful login stores the token, tries to route home through the
 * HomeService fetched in onLoadData, and ends in finishLogin, which closes this page and
 * PhoneLoginActivity.
 */
package com.lanvovo.dashi.login.gmlogin

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.lanvovo.dashi.login.R
import com.lanvovo.dashi.login.gmlogin.view.VerCodeInputView
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.HomeTypeEnum
import com.lanvovo.dashi.service.login.api.LoginRequests
import com.talvavan.base.ext.applySchedulers
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.toast
import com.talvavan.lingjidashi.base.lib.base.BaseClient
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.bus.LoginStore
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils
import com.talvavan.lingjidashi.base.lib.utils.ResponseUtils
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils
import io.reactivex.functions.Consumer
import oms.mmc.util.ActivityUtils

/**
 * <p>Description  : 邮箱登录页.</p>
 */

class GmEmailLoginActivity : BaseLingJiActivity() {
    /** 首页实现 */
    private var homeService: HomeService? = null
    override fun getLayoutId(): Int = R.layout.login_gm_email_activity
    override fun onLoadData() {
        // Safe cast to HomeService; a lookup that does not return one leaves it null, and login
        // then closes the page directly.
        homeService = RouterNavigator.navigation("/homes/main") as? HomeService
    }

    /**
     * Both text watchers below drive the same confirm button, but only one input is visible at a
     * time, so the one on screen decides its state.
     */
    override fun onBindView(view: View) {
        StatusBarUtils.setTranslucent(activity)
        StatusBarUtils.setLightMode(activity)
        findViewById<AppCompatImageView>(R.id.login_phone_number_close).onClick { finish() }
        // The email is re-read on every click, including in the code phase; the email field is
        // hidden by then but still holds the address that the code was sent to.
        findViewById<AppCompatTextView>(R.id.login_get_code_confirm).onClick {
            val email = findViewById<EditText>(R.id.login_email_edt).text.toString()
            if (TextUtils.isEmpty(email)) {
                toast(R.string.login_email_input)
                return@onClick
            }
            if (isLogin)
                loginWithEmailCode(email, findViewById<VerCodeInputView>(R.id.login_code_et).editText.text.toString())
            else
                sendEmailCode(email)
        }
        // The button starts disabled until the email watcher sees an "@".
        findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = false
        findViewById<EditText>(R.id.login_email_edt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any "@" counts: "a@" enables the button and removing the "@" disables it again.
                // No further format check is done.
                if (s.contains("@")) {
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm)
                        .setBackgroundResource(R.drawable.login_next_bg)
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = true
                } else {
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm)
                        .setBackgroundResource(R.drawable.login_next_unable_bg)
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<VerCodeInputView>(R.id.login_code_et).editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Exactly six characters enable the button. Five or seven disable it, so a login
                // is only sent with a six-character code.
                if (s.length == 6) {
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm)
                        .setBackgroundResource(R.drawable.login_next_bg)
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = true
                } else {
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm)
                        .setBackgroundResource(R.drawable.login_next_unable_bg)
                    findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The dialog is built anew on each tap and shows the help text centered.
        findViewById<TextView>(R.id.login_code_tip).onClick {
            val authDialog = com.talvavan.lingjidashi.base.lib.view.dialog.TipDialog(activity, lifecycleOwner).apply {
                this.setContentGravity(Gravity.CENTER)
                this.setTipTitle(getString(R.string.login_email_tip_title))
                this.setTipContent(getString(R.string.login_email_tip_content))
            }
            authDialog.show()
        }
    }

    /** 是否是登录状态 */
    private var isLogin = false

    /** 发送邮箱验证码 */
    private fun sendEmailCode(email: String) {
        // The request is bound to lifecycleOwner. Only a response that ResponseUtils.isSuccess
        // accepts changes the screen; any other response leaves the email phase as it was, with no
        // message.
        LoginRequests.sendEmailCode(activity, "tag", email)
            .applySchedulers().bindLifecycle(lifecycleOwner)
            .subscribe(
                {
                    if (ResponseUtils.isSuccess(it)) {
                        toast(R.string.login_email_is_send)
                        // These steps hide the email input and show the code input, tips and help
                        // link, with the tip text naming the address the code went to.
                        findViewById<TextView>(R.id.login_code_tip).visibility = View.VISIBLE
                        findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.login_phone_tips).visibility =
                            View.VISIBLE
                        findViewById<VerCodeInputView>(R.id.login_code_et).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.login_email_edt).visibility = View.GONE
                        findViewById<View>(R.id.login_phone_number_line).visibility = View.GONE
                        findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.login_phone_tips).text = getString(
                            R.string.login_email_is_send_to,
                            email
                        )
                        findViewById<TextView>(R.id.login_email_title).text = getString(R.string.login_my_code)
                        // The button is disabled again because the code box is still empty; the
                        // code watcher enables it at six characters.
                        findViewById<AppCompatTextView>(R.id.login_get_code_confirm).isClickable = false
                        findViewById<AppCompatTextView>(R.id.login_get_code_confirm).text =
                            getString(R.string.login_login_text)
                        findViewById<AppCompatTextView>(R.id.login_get_code_confirm)
                            .setBackgroundResource(R.drawable.login_next_unable_bg)
                        // This is set last, so from now on clicks log in instead of sending
                        // another code.
                        isLogin = true
                    }
                }, SendCodeErrorConsumer
            )
    }

    /**
     * Any error from the send call only shows the shared network-error message, and the screen
     * stays in its current phase.
     */
    private object SendCodeErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            BaseClient.showNetError()
        }
    }

    /** 邮箱验证码登录 */
    private fun loginWithEmailCode(email: String, code: String) {
        LoginRequests.loginByGoogleEmail(activity, "tag", email, code)
            .applySchedulers().bindLifecycle(lifecycleOwner)
            .subscribe(
                {
                    if (ResponseUtils.isSuccess(it)) {
                        // The token is saved only when data is present; the toast and the exit
                        // below run either way.
                        it.data?.let { data -> LoginStore.saveToken(data.token) }
                        ToastUtils.show(activity, R.string.login_success_text)
                        // If onLoadData found no HomeService, the page closes without navigating
                        // home.
                        if (homeService != null) {
                            // Both arrival and interruption end in finishLogin, so the page closes
                            // whether or not the home route completed.
                            homeService?.routerHome(HomeTypeEnum.RECOMMEND, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    finishLogin()
                                }

                                override fun onInterrupt(postcard: Postcard) {
                                    super.onInterrupt(postcard)
                                    finishLogin()
                                }
                            })
                        } else {
                            finishLogin()
                        }
                    }
                }, LoginErrorConsumer
            )
    }

    /**
     * Login errors are handled like send errors: the generic network message is shown and the page
     * stays open for another try.
     */
    private object LoginErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            BaseClient.showNetError()
        }
    }

    private fun finishLogin() {
        // The guard keeps a callback that arrives after the activity has already finished from
        // broadcasting the success action or finishing pages a second time.
        if (!ActivityUtils.isFinished(activity)) {
            BroadcastUtils.send("action_login_success")
            activity.finish()
            // The phone login page is closed through ActivityStack as well, so the user does not
            // land back on it after logging in by email.
            ActivityStack.getInstance().finishActivity(PhoneLoginActivity::class.java)
        }
    }
}
