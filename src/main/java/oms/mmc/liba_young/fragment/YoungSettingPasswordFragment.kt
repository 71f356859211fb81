/*
 * Collects a four-character password through one EditText and mirrors each typed character into
 * four TextView and CheckBox slot pairs. Once the activity is created, the field gets focus, the
 * soft keyboard is requested, and a TextWatcher redraws every slot from the field's full current
 * text on each change. When the text reaches four characters, submitPassword hides the keyboard
 * and hands the text to the hosting YoungSettingPasswordActivity through
 * showCheckPasswordFragment. The title bar's back area finishes that activity.
 */
package oms.mmc.liba_young.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import oms.mmc.liba_young.activity.YoungSettingPasswordActivity
import oms.mmc.youthmodel.lib.R

/**
 * 设置4位数字独立密码fragment
 */
class YoungSettingPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        return LayoutInflater.from(context).inflate(R.layout.young_fragment_setting_password, container, false)
    }

    /**
     * All view lookups start here rather than in onCreateView, so requireView() already has the
     * inflated layout to return.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The field gets focus first so that the keyboard request below applies to a focused view.
        requireView().findViewById<EditText>(R.id.etPassword).requestFocus()
        // This is null when the fragment has no activity or the cast fails, and the safe call on
        // the next line then skips showing the keyboard.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(requireView().findViewById(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)

        //EditText框输入文本框监听器
        requireView().findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The start, before and count arguments are ignored. The whole text is re-read on
            // every change, so typing, deleting or pasting all redraw the four slots from scratch.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only lengths 0 to 4 are handled. Any longer length matches no branch and leaves
                // the slots as they were.
                when (requireView().findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    // Empty text clears all four slots, for example after the last character is
                    // deleted.
                    0 -> {
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord1),
                                requireView().findViewById(R.id.cbPassWord1))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord2),
                                requireView().findViewById(R.id.cbPassWord2))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord3),
                                requireView().findViewById(R.id.cbPassWord3))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord4),
                                requireView().findViewById(R.id.cbPassWord4))
                    }
                    // For the text "7", substring(0, 1) puts "7" in slot 1 and checks its box,
                    // while slots 2 to 4 are cleared.
                    1 -> {
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 0 + 1),
                                requireView().findViewById(R.id.tvPassWord1),
                                requireView().findViewById(R.id.cbPassWord1))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord2),
                                requireView().findViewById(R.id.cbPassWord2))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord3),
                                requireView().findViewById(R.id.cbPassWord3))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord4),
                                requireView().findViewById(R.id.cbPassWord4))
                    }
                    // For "73", slot 1 gets "7" and slot 2 gets "3", each through a one-character
                    // substring at its index. Slots 3 and 4 are cleared.
                    2 -> {
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 0 + 1),
                                requireView().findViewById(R.id.tvPassWord1),
                                requireView().findViewById(R.id.cbPassWord1))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 1 + 1),
                                requireView().findViewById(R.id.tvPassWord2),
                                requireView().findViewById(R.id.cbPassWord2))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord3),
                                requireView().findViewById(R.id.cbPassWord3))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord4),
                                requireView().findViewById(R.id.cbPassWord4))
                    }
                    // Three characters fill slots 1 to 3 and clear slot 4, so deleting from four
                    // back to three empties the last slot again.
                    3 -> {
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 0 + 1),
                                requireView().findViewById(R.id.tvPassWord1),
                                requireView().findViewById(R.id.cbPassWord1))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 1 + 1),
                                requireView().findViewById(R.id.tvPassWord2),
                                requireView().findViewById(R.id.cbPassWord2))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 2 + 1),
                                requireView().findViewById(R.id.tvPassWord3),
                                requireView().findViewById(R.id.cbPassWord3))
                        updateDigitView("",
                                requireView().findViewById(R.id.tvPassWord4),
                                requireView().findViewById(R.id.cbPassWord4))
                    }
                    // All four slots are filled before submitting, so the last digit is shown even
                    // though the keyboard is hidden right after.
                    4 -> {
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 0 + 1),
                                requireView().findViewById(R.id.tvPassWord1),
                                requireView().findViewById(R.id.cbPassWord1))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 1 + 1),
                                requireView().findViewById(R.id.tvPassWord2),
                                requireView().findViewById(R.id.cbPassWord2))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 2 + 1),
                                requireView().findViewById(R.id.tvPassWord3),
                                requireView().findViewById(R.id.cbPassWord3))
                        updateDigitView(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 3 + 1),
                                requireView().findViewById(R.id.tvPassWord4),
                                requireView().findViewById(R.id.cbPassWord4))
                        // Submission runs inside onTextChanged, right after the fourth slot is
                        // drawn.
                        submitPassword()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The back click finishes the host only when it is a YoungSettingPasswordActivity.
        // Otherwise the cast gives null and the click does nothing.
        requireView().findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as? YoungSettingPasswordActivity)?.finish()
            }
        })
    }

    /**
     * 提交密码
     */
    private fun submitPassword() {
        //隐藏键盘
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden before the length check below. A flags value of 0 adds no extra
        // conditions to the hide request.
        imm?.hideSoftInputFromWindow(
            requireView().findViewById<EditText>(R.id.etPassword).windowToken, 0)
        // Called from the watcher, the length is always 4 here. The check keeps any other caller
        // from passing a shorter text to the activity.
        if (requireView().findViewById<EditText>(R.id.etPassword).text.toString().length == 4) {
            (activity as? YoungSettingPasswordActivity)?.showCheckPasswordFragment(
                requireView().findViewById<EditText>(R.id.etPassword).text.toString())
        }
    }

    /**
     * 更新数字展示
     */
    private fun updateDigitView(digit: String, textView: TextView, checkBox: CheckBox) {
        // An empty string clears the slot's text.
        textView.text = digit
        // The box is checked for any non-empty digit and unchecked for an empty one, so the box
        // state always follows the slot's text.
        checkBox.isChecked = digit.isNotEmpty()
    }
}
