package oms.mmc.liba_young.manage

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import oms.mmc.young.callback.PasswordResultCallback
import oms.mmc.youthmodel.lib.R

object YoungModelManager {

    /**
     * Mirrors the hidden EditText onto four display slots. Each TextView shows one character, and
     * its CheckBox is checked while that slot is filled.
     */
    class PasswordBoxWatcher(
        private val etPassword: EditText,
        private val tvPassWord1: TextView,
        private val cbPassWord1: CheckBox,
        private val tvPassWord2: TextView,
        private val cbPassWord2: CheckBox,
        private val tvPassWord3: TextView,
        private val cbPassWord3: CheckBox,
        private val tvPassWord4: TextView,
        private val cbPassWord4: CheckBox,
        private val activity: Activity,
        private val passwordResultCallback: PasswordResultCallback,
        private val dialog: Dialog
    ) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The boxes are redrawn from the whole current text rather than from
            // start/before/count, so deleting or pasting works the same as typing one character.
            // Lengths above four match no branch, which leaves the boxes and callback untouched.
            when (etPassword.text.toString().length) {
                0 -> {
                    // Length 0 clears all four slots, for example after the user deletes the last
                    // character.
                    setPasswordBox("", tvPassWord1, cbPassWord1)
                    setPasswordBox("", tvPassWord2, cbPassWord2)
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                1 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox("", tvPassWord2, cbPassWord2)
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                2 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox("", tvPassWord3, cbPassWord3)
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                3 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(2, 3),
                        tvPassWord3,
                        cbPassWord3
                    )
                    setPasswordBox("", tvPassWord4, cbPassWord4)
                }
                4 -> {
                    setPasswordBox(
                        etPassword.text.toString().substring(0, 1),
                        tvPassWord1,
                        cbPassWord1
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(1, 2),
                        tvPassWord2,
                        cbPassWord2
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(2, 3),
                        tvPassWord3,
                        cbPassWord3
                    )
                    setPasswordBox(
                        etPassword.text.toString().substring(3, 4),
                        tvPassWord4,
                        cbPassWord4
                    )

                    // Only a complete four-character entry is checked. On a match the keyboard is
                    // hidden before dismiss() because the token comes from etPassword's window,
                    // which belongs to this dialog. On a mismatch the dialog stays open, so every
                    // later four-character state reports false again.
                    if (checkPassword(etPassword.text.toString())) {
                        val inputMethodManager =
                            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputMethodManager?.hideSoftInputFromWindow(
                            etPassword.windowToken,
                            0
                        )//强制隐藏键盘
                        // Success is reported before dismiss(), so the callback runs while the
                        // dialog is still showing.
                        passwordResultCallback.onResult(true)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(oms.mmc.youthmodel.lib.R.string.young_password_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Failure does not clear the input. The user must delete a character,
                        // which drops below four, before a new attempt is checked.
                        passwordResultCallback.onResult(false)
                    }
                }
            }
        }

        /**
         * Left empty because all work happens in onTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * 弹窗输入访问密码
     * @param activity Activity
     * @param passwordResultCallback PasswordResultCallback
     * @return Dialog?
     */
    fun showPasswordBox(
        activity: Activity,
        password: String?,
        passwordResultCallback: PasswordResultCallback
    ): Dialog? {
        // A null password shows a toast and returns null without creating a dialog, so callers
        // must handle a null result. The callback is not invoked in this case.
        if (password == null) {
            Toast.makeText(
                activity,
                activity.getString(oms.mmc.youthmodel.lib.R.string.young_password_not_null),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }

        // The view lookups below expect young_password_dialog to contain the EditText, four
        // TextViews and four CheckBoxes under these ids.
        val dialog = Dialog(activity, oms.mmc.youthmodel.lib.R.style.Dialog)
        val contentView = activity.layoutInflater.inflate(
            oms.mmc.youthmodel.lib.R.layout.young_password_dialog,
            null
        )
        dialog.setContentView(contentView)

        val etPassWord = contentView.findViewById<EditText>(oms.mmc.youthmodel.lib.R.id.young_et_password)
        val tvPassWord1 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password1)
        val tvPassWord2 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password2)
        val tvPassWord3 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password3)
        val tvPassWord4 = contentView.findViewById<TextView>(oms.mmc.youthmodel.lib.R.id.tv_young_password4)
        val cbPassWord1 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password1)
        val cbPassWord2 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password2)
        val cbPassWord3 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password3)
        val cbPassWord4 = contentView.findViewById<CheckBox>(oms.mmc.youthmodel.lib.R.id.cb_young_password4)

        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Toggles the soft keyboard so it is visible when the dialog opens. The HIDE_NOT_ALWAYS
        // flag lets a later toggle close it unless it was forced open.
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

        //密码输入框改变监听，改变布局样式
        etPassWord.addTextChangedListener(
            PasswordBoxWatcher(
                etPassWord,
                tvPassWord1,
                cbPassWord1,
                tvPassWord2,
                cbPassWord2,
                tvPassWord3,
                cbPassWord3,
                tvPassWord4,
                cbPassWord4,
                activity,
                passwordResultCallback,
                dialog
            )
        )

        dialog.show()
        return dialog
    }

    /**
     * An empty string clears the slot and unchecks its box. Any non-empty text checks it.
     */
    private fun setPasswordBox(
        password: String,
        tvPassword: TextView,
        cbPassword: CheckBox
    ) {
        tvPassword.text = password
        cbPassword.isChecked = password.isNotEmpty()
    }

    fun checkPassword(
        password: String
    ): Boolean {
        // Spaces are removed before comparing, so "12 34" matches a stored "1234". The stored
        // value is not stripped, so a stored password containing a space can never match.
        val inputPassword: String = password.replace(" ", "")
        val frequencyPassword: String = Prefs.getKeyYoungPassword()

        return inputPassword == frequencyPassword
    }
}
