/*
 * Collects a four-character password and passes it on to YoungChangePasswordAgainActivity.
 * onCreate wires the service, back and next-step views to debounced click listeners, focuses the
 * password field and asks for the soft keyboard. It also registers a TextWatcher that redraws four
 * text-and-checkbox pairs after every edit. submitPassword is the only way forward: it requires
 * exactly four characters and sends the text as the "youth_password" extra. The activity keeps no
 * state in fields, so every step reads the current text back from the EditText through
 * findViewById.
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import oms.mmc.util.OnDebouncedClickListener
import oms.mmc.liba_young.manage.ServiceLauncher
import oms.mmc.youthmodel.lib.R

class YoungChangePasswordActivity : AppCompatActivity() {

    /**
     * Shows one character in its text view and ticks the paired checkbox only when that character
     * is non-empty, so passing "" both blanks the text and unticks the box.
     */
    private fun setDigit(s: String, view: TextView, box: CheckBox) {
        view.text = s
        box.isChecked = s.isNotEmpty()
    }

    private fun submitPassword() {
        // Only the length decides here: "12" and "12345" both show the toast and keep the user on
        // this screen, while any four characters pass.
        if (findViewById<EditText>(R.id.etPassword).text.toString().length != 4) {
            Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT).show()
            return
        }
        // finish() is not called, so this screen stays on the back stack beneath the next activity
        // and is shown again when the user goes back.
        startActivity(Intent(this, YoungChangePasswordAgainActivity::class.java).apply {
            putExtra("youth_password", findViewById<EditText>(R.id.etPassword).text.toString())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password)

        findViewById<LinearLayout>(R.id.llService).setOnClickListener(object : OnDebouncedClickListener() {
            // ServiceLauncher.start receives this activity as its argument.
            override fun onDebouncedClick(v: View?) = ServiceLauncher.start(this@YoungChangePasswordActivity)
        })
        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener(object : OnDebouncedClickListener() {
            // Closing the activity is the whole back action; nothing is saved.
            override fun onDebouncedClick(v: View?) = finish()
        })
        findViewById<TextView>(R.id.tvNextStep).setOnClickListener(object : OnDebouncedClickListener() {
            override fun onDebouncedClick(v: View?) = submitPassword()
        })
        // The field is focused before showSoftInput because the input method attaches to the
        // focused view; SHOW_IMPLICIT is only a request, and if the service cast fails the call is
        // skipped.
        findViewById<EditText>(R.id.etPassword).requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(findViewById<EditText>(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)

        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            // Only onTextChanged does any work; the other two callbacks are empty because the
            // interface requires them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Mirrors each entered digit into its own box; the keyboard is hidden once all four are in.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The branch is picked from the field's full current length rather than the start,
                // before and count arguments, so a multi-character paste or deletion still redraws
                // all four boxes. For example, text "739" takes branch 3: the first three boxes
                // show 7, 3 and 9 and box four is cleared. A length above four matches no branch
                // and leaves the boxes unchanged.
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    0 -> {
                        setDigit("", findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        setDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        setDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        setDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    1 -> {
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        setDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        setDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        setDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    2 -> {
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        setDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        setDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    3 -> {
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        setDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    // substring(i, i + 1) takes the character at index i, so "7391" fills the
                    // boxes with 7, 3, 9 and 1 in order. After the fourth box is filled, the
                    // keyboard is hidden using the field's window token, and flag 0 sets no extra
                    // conditions.
                    4 -> {
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        setDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4), findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.hideSoftInputFromWindow(findViewById<EditText>(R.id.etPassword).windowToken, 0)
                    }
                }
            }
        })
    }
}
