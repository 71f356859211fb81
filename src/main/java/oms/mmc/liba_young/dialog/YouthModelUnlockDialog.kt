/*
 * Shows a four-box password entry: a single hidden-style text field holds the typed characters,
 * and every text change redraws four TextView and CheckBox pairs to mirror them. When the field
 * reaches four characters the text is checked with YoungModelManager.checkPassword; a match hides
 * the keyboard, reports true to the callback and dismisses the dialog, while a mismatch shows a
 * toast and reports false. The callback must be set through setPwdInputListener before typing
 * starts or results are dropped. Every view accessor calls requireView(), so views are only
 * reachable after onCreateView has returned a view.
 */
package oms.mmc.liba_young.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import oms.mmc.liba_young.manage.YoungModelManager
import oms.mmc.security.digest.DensityUtils
import oms.mmc.security.digest.NotifyItem
import oms.mmc.security.digest.PasswordResultCallback
import oms.mmc.youthmodel.lib.R

// Views of young_dialog_pwd_input, looked up in the dialog's view.
private val YouthModelUnlockDialog.etPassword get() = requireView().findViewById<android.widget.EditText>(R.id.etPassword)
private val YouthModelUnlockDialog.llService get() = requireView().findViewById<View>(R.id.llService)
private val YouthModelUnlockDialog.youthCloseBtn get() = requireView().findViewById<View>(R.id.youthCloseBtn)
/**
 * The four digit boxes show one character each, filled left to right by showDigit.
 */
private val YouthModelUnlockDialog.tvPassWord1 get() = requireView().findViewById<TextView>(R.id.tvPassWord1)
private val YouthModelUnlockDialog.tvPassWord2 get() = requireView().findViewById<TextView>(R.id.tvPassWord2)
private val YouthModelUnlockDialog.tvPassWord3 get() = requireView().findViewById<TextView>(R.id.tvPassWord3)
private val YouthModelUnlockDialog.tvPassWord4 get() = requireView().findViewById<TextView>(R.id.tvPassWord4)
/**
 * Each box's CheckBox is checked exactly when its TextView holds a character.
 */
private val YouthModelUnlockDialog.cbPassWord1 get() = requireView().findViewById<CheckBox>(R.id.cbPassWord1)
private val YouthModelUnlockDialog.cbPassWord2 get() = requireView().findViewById<CheckBox>(R.id.cbPassWord2)
private val YouthModelUnlockDialog.cbPassWord3 get() = requireView().findViewById<CheckBox>(R.id.cbPassWord3)
private val YouthModelUnlockDialog.cbPassWord4 get() = requireView().findViewById<CheckBox>(R.id.cbPassWord4)

class YouthModelUnlockDialog : BaseYouthModelDialog(), View.OnClickListener {

    // Stays null until setPwdInputListener is called; the safe calls in submitPassword then skip
    // reporting.
    private var pwdInputListener: PasswordResultCallback? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.young_dialog_pwd_input, container, false)

        // Drops the title bar so the inflated layout fills the whole dialog window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.young_color_transparent)
            // Zero left and right decor padding makes the fixed width below the real content
            // width.
            it.decorView.setPadding(DensityUtils.dpToPx(context, 0f), 0, DensityUtils.dpToPx(context, 0f), 0)
            val lp = it.attributes
            // 弹窗居中
            lp.gravity = Gravity.CENTER
            // 参数控制弹窗大小
            lp.width = DensityUtils.dpToPx(activity, 280f)
            lp.height = DensityUtils.dpToPx(activity, 253f)
            it.attributes = lp
        }

        return view
    }

    override fun initListeners() {
        // Both clicks go to onClick, which tells them apart by comparing the clicked view with
        // these views.
        llService.setOnClickListener(this)
        youthCloseBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Focus goes to the input field so typing lands there as soon as the dialog shows.
        etPassword.requestFocus()
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole text is re-read on each change. For "58" box one shows "5" checked,
                // box two shows "8" checked, and boxes three and four are blanked and unchecked. A
                // length above four matches no branch, so the boxes keep their last state.
                when (etPassword.text.toString().length) {
                    0 -> {
                        showDigit("", tvPassWord1, cbPassWord1)
                        showDigit("", tvPassWord2, cbPassWord2)
                        showDigit("", tvPassWord3, cbPassWord3)
                        showDigit("", tvPassWord4, cbPassWord4)
                    }
                    1 -> {
                        showDigit(etPassword.text.toString().substring(0, 1), tvPassWord1, cbPassWord1)
                        showDigit("", tvPassWord2, cbPassWord2)
                        showDigit("", tvPassWord3, cbPassWord3)
                        showDigit("", tvPassWord4, cbPassWord4)
                    }
                    2 -> {
                        showDigit(etPassword.text.toString().substring(0, 1), tvPassWord1, cbPassWord1)
                        showDigit(etPassword.text.toString().substring(1, 2), tvPassWord2, cbPassWord2)
                        showDigit("", tvPassWord3, cbPassWord3)
                        showDigit("", tvPassWord4, cbPassWord4)
                    }
                    3 -> {
                        showDigit(etPassword.text.toString().substring(0, 1), tvPassWord1, cbPassWord1)
                        showDigit(etPassword.text.toString().substring(1, 2), tvPassWord2, cbPassWord2)
                        showDigit(etPassword.text.toString().substring(2, 3), tvPassWord3, cbPassWord3)
                        showDigit("", tvPassWord4, cbPassWord4)
                    }
                    4 -> {
                        showDigit(etPassword.text.toString().substring(0, 1), tvPassWord1, cbPassWord1)
                        showDigit(etPassword.text.toString().substring(1, 2), tvPassWord2, cbPassWord2)
                        showDigit(etPassword.text.toString().substring(2, 3), tvPassWord3, cbPassWord3)
                        showDigit(etPassword.text.toString().substring(3, 4), tvPassWord4, cbPassWord4)
                        // Runs on every change that leaves exactly four characters, not only the
                        // first time the fourth is typed.
                        submitPassword()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    // An empty string both blanks the box and unchecks it, which is how boxes beyond the typed
    // length are cleared.
    private fun showDigit(text: String, tv: TextView, cb: CheckBox) {
        tv.text = text
        cb.isChecked = text.isNotEmpty()
    }

    private fun submitPassword() {
        // On success the keyboard is hidden before dismissal, and the callback runs before
        // dismiss() is called.
        if (YoungModelManager.checkPassword(etPassword.text.toString())) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(etPassword.windowToken, 0)
            pwdInputListener?.onPasswordResult(true)
            dismiss()
        } else {
            // On failure the dialog stays open and the four characters stay in the field, so the
            // user has to delete before retrying.
            Toast.makeText(activity, getString(R.string.young_password_error), Toast.LENGTH_SHORT).show()
            pwdInputListener?.onPasswordResult(false)
        }
    }

    override fun setYouthModelDialogListener(youthModelDialogListener: NotifyItem?) {
        // Hands the listener to the base dialog rather than storing it here.
        bindYouthModelDialogListener(youthModelDialogListener)
    }

    fun setPwdInputListener(pwdInputListener: PasswordResultCallback) {
        // Replaces any earlier callback; only one is held at a time.
        this.pwdInputListener = pwdInputListener
    }

    override fun onClick(v: View?) {
        if (v == llService) {
            // The !! throws if the fragment is no longer attached to an activity when the row is
            // clicked.
            YoungModelManager.startYoungPatternSetting(activity!!)
        } else if (v == youthCloseBtn) {
            //点击关闭键跳转关闭
            dismiss()
        }
    }
}
