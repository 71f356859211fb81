/*
 * Shows a four-slot password entry screen and hands the finished entry to the host activity.
 * Typing goes into one EditText, and a TextWatcher redraws four TextView/CheckBox pairs from its
 * contents after every change. A slot's box is checked when that slot holds a character. When the
 * fourth character arrives, submitPassword hides the keyboard and passes the text to
 * YoungSettingPasswordActivity.checkPassword; the title bar back button asks the same activity to
 * pop this fragment. Every view is looked up through findCachedView, whose map lives until
 * onDestroyView clears it.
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

class YoungCheckPasswordFragment : Fragment() {

    /**
     * Hides the soft keyboard first, then forwards the text only when it is exactly 4 characters
     * long. If the host is any other activity, nothing is submitted.
     */
    private fun submitPassword() {
        val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager
        imm?.hideSoftInputFromWindow((findCachedView(R.id.etPassword) as EditText).windowToken, 0)

        if ((findCachedView(R.id.etPassword) as EditText).text.toString().length == 4) {
            val activity = activity
            if (activity is YoungSettingPasswordActivity) {
                activity.checkPassword((findCachedView(R.id.etPassword) as EditText).text.toString())
            }
        }
    }

    /**
     * Fills one slot: the TextView gets the character and the CheckBox is checked unless the
     * string is empty. For example, "7" shows 7 and checks the box, while "" clears the slot and
     * unchecks it.
     */
    private fun showDigit(num: String, tvView: TextView, cbView: CheckBox) {
        tvView.text = num
        cbView.isChecked = when (num.isNullOrEmpty()) {
            true -> false
            else -> true
        }
    }

    /**
     * Wiring happens here because the view already exists after onCreateView. Before that,
     * findCachedView returns null and the non-null casts would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (findCachedView(R.id.flTitleBarBack) as FrameLayout).setOnClickListener {
            val activity = activity
            if (activity is YoungSettingPasswordActivity) {
                activity.popCheckPasswordFragment()
            }
        }
        (findCachedView(R.id.etPassword) as EditText).requestFocus()
        val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager
        imm?.showSoftInput(findCachedView(R.id.etPassword) as EditText, InputMethodManager.HIDE_IMPLICIT_ONLY)
        (findCachedView(R.id.etPassword) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change redraws all four slots from the full text rather than patching one
            // slot, so deletions clear trailing slots too. For example, "12" fills slots 1 and 2
            // with "1" and "2" and blanks slots 3 and 4. A length above 4 matches no branch, so
            // the slots keep their last state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val passwordLength = (findCachedView(R.id.etPassword) as EditText).text.toString().length
                when (passwordLength) {
                    0 -> {
                        showDigit("", findCachedView(R.id.tvPassWord1) as TextView, findCachedView(R.id.cbPassWord1) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord2) as TextView, findCachedView(R.id.cbPassWord2) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord3) as TextView, findCachedView(R.id.cbPassWord3) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord4) as TextView, findCachedView(R.id.cbPassWord4) as CheckBox)
                    }

                    1 -> {
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(0, 1), findCachedView(R.id.tvPassWord1) as TextView, findCachedView(R.id.cbPassWord1) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord2) as TextView, findCachedView(R.id.cbPassWord2) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord3) as TextView, findCachedView(R.id.cbPassWord3) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord4) as TextView, findCachedView(R.id.cbPassWord4) as CheckBox)
                    }

                    2 -> {
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(0, 1), findCachedView(R.id.tvPassWord1) as TextView, findCachedView(R.id.cbPassWord1) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(1, 2), findCachedView(R.id.tvPassWord2) as TextView, findCachedView(R.id.cbPassWord2) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord3) as TextView, findCachedView(R.id.cbPassWord3) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord4) as TextView, findCachedView(R.id.cbPassWord4) as CheckBox)
                    }

                    3 -> {
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(0, 1), findCachedView(R.id.tvPassWord1) as TextView, findCachedView(R.id.cbPassWord1) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(1, 2), findCachedView(R.id.tvPassWord2) as TextView, findCachedView(R.id.cbPassWord2) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(2, 3), findCachedView(R.id.tvPassWord3) as TextView, findCachedView(R.id.cbPassWord3) as CheckBox)
                        showDigit("", findCachedView(R.id.tvPassWord4) as TextView, findCachedView(R.id.cbPassWord4) as CheckBox)
                    }

                    // The fourth character completes the entry, so submission follows directly
                    // from the watcher.
                    4 -> {
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(0, 1), findCachedView(R.id.tvPassWord1) as TextView, findCachedView(R.id.cbPassWord1) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(1, 2), findCachedView(R.id.tvPassWord2) as TextView, findCachedView(R.id.cbPassWord2) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(2, 3), findCachedView(R.id.tvPassWord3) as TextView, findCachedView(R.id.cbPassWord3) as CheckBox)
                        showDigit((findCachedView(R.id.etPassword) as EditText).text.toString().substring(3, 4), findCachedView(R.id.tvPassWord4) as TextView, findCachedView(R.id.cbPassWord4) as CheckBox)
                        submitPassword()
                    }
                }
            }
        })
    }

    /**
     * The view is inflated with attachToRoot false because the fragment manager adds it to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.young_fragment_check_password, container, false)
    }

    // 清理缓存View
    fun clearViewCache() {
        this.viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps views from a destroyed hierarchy from being returned if this
        // fragment creates a new view later.
        clearViewCache()
    }

    // 缓存View
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Lazily builds a map from id to view and fills it on first lookup. If findViewById finds
     * nothing, null is stored, which reads back as a miss, so the next call searches again.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var cacheView = viewCache!![resId]
        if (cacheView == null) {
            // With no view (before onCreateView or after onDestroyView), this returns null and
            // caches nothing.
            val view = view ?: return null
            cacheView = view.findViewById(resId)
            viewCache!![resId] = cacheView
        }
        return cacheView
    }
}
